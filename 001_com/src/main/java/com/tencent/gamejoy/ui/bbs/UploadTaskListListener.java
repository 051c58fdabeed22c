package com.tencent.gamejoy.ui.bbs;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;

import java.util.List;

/**
 * Passes each finished upload task to the manager: 1 when it succeeded, 2 otherwise. Task list
 * changes are ignored.
 */
class UploadTaskListListener implements UploadManager.TaskListListener {
    private final UploadTopicManager manager;

    UploadTaskListListener(UploadTopicManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTaskListChanged(List uploadingTaskList) {
    }

    @Override
    public void onTaskAdded(UploadTask task) {
    }

    @Override
    public void onTaskRemoved(UploadTask task) {
        if (task.getTaskStatus() == UploadTask.STATE_SUCCEED)
            manager.onTaskFinished(task, TopicMsg.UPLOAD_SUCCESS);
        else
            manager.onTaskFinished(task, TopicMsg.UPLOAD_FAILURE);
    }
}
