package com.tencent.gamejoy.ui.global.activity;

import android.text.TextUtils;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.ui.someone.FlagManager;

import java.util.List;

/**
 * Receives every upload manager callback and picks out the one for this activity's image.
 */
class UploadTaskListener implements UploadManager.TaskListListener {

    UploadTaskListener(UploadPhotoCropActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTaskListChanged(List list) {
    }
    
    @Override
    public void onTaskAdded(UploadTask task) {
    }

    /**
     * The manager drops a task from its list when it has succeeded or was cancelled.
     */
    @Override
    public void onTaskRemoved(UploadTask task) {
        if (task.getTaskStatus() == UploadTask.STATE_SUCCEED) {
            onTaskSucceeded(task);
        } else {
            onTaskFailed(task);
        }
    }

    public void onTaskSucceeded(UploadTask task) {
        // The flag, the result runnable and the success report all happen only for a matched task.
        if (!isOwnTask(task)) return;
        FlagManager.setFlag(activity.parentId);
        // Posted to the activity's handler so the result is handled on that handler's thread,
        // not the callback's.
        activity.handler.post(new UploadResultRunnable(this, (PhotoUploadTask) task));
        MainLogicCtrl.statics.reportEvent(2163);
    }

    public void onTaskFailed(UploadTask task) {
        // Like success, failure is handled only for this screen's task. The message is skipped
        // once the activity is finishing.
        if (!isOwnTask(task)) return;
        if (!activity.isFinishing()) {
            activity.hideLoading();
            activity.postCropResult("上传失败，请重试!");
        }
        MainLogicCtrl.statics.reportEvent(2164);
    }

    /**
     * Only photo upload tasks can belong to this screen; null and other task types are not. A task
     * is matched by image id when both ids are known, otherwise by file path.
     */
    private boolean isOwnTask(UploadTask task) {
        if (!(task instanceof PhotoUploadTask)) return false;
        PhotoUploadTask photoUploadTask = (PhotoUploadTask) task;
        if (!TextUtils.isEmpty(activity.uploadImgId) && !TextUtils.isEmpty(photoUploadTask.vid)) {
            return activity.uploadImgId.equalsIgnoreCase(photoUploadTask.vid);
        }
        return !TextUtils.isEmpty(task.uploadFilePath) && task.uploadFilePath.equalsIgnoreCase(activity.outputPath);
    }
    
    final UploadPhotoCropActivity activity;
}
