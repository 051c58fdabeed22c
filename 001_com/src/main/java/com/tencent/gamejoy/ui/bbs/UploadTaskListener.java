package com.tencent.gamejoy.ui.bbs;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;

import java.util.List;

/**
 * Passes each finished upload task to the service with a success or failure code. Task list
 * changes are ignored.
 */
class UploadTaskListener implements UploadManager.TaskListListener {
    private final UploadTopicService service;

    UploadTaskListener(UploadTopicService service) {
        this.service = service;
    }

    @Override
    public void onTaskListChanged(List uploadingTaskList) {

    }

    @Override
    public void onUploadSuccess(UploadTask task) {
        service.onUploadFinished(task, TopicMsg.UPLOAD_SUCCESS);
    }

    @Override
    public void onUploadFailure(UploadTask task) {
        service.onUploadFinished(task, TopicMsg.UPLOAD_FAILURE);
    }
}
