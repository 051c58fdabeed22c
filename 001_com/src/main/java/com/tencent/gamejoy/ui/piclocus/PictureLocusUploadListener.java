package com.tencent.gamejoy.ui.piclocus;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.app.DLog;

import java.util.List;

/**
 * Forwards upload outcomes to the activity as onUploadResult with true on success and false on
 * failure. List changes are only logged.
 */
class PictureLocusUploadListener implements UploadManager.TaskListListener {

    final PictureLocusActivity activity;

    PictureLocusUploadListener(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskListChange(List taskList) {
        DLog.debug(PictureLocusActivity.TAG, "PictureLocusActivity onTaskListChange");
    }

    @Override
    public void onTaskSuccess(UploadTask task) {
        DLog.debug(PictureLocusActivity.TAG, "PictureLocusActivity onTaskSuccess");
        this.activity.onUploadResult(true, task);
    }

    @Override
    public void onTaskFailed(UploadTask task) {
        DLog.debug(PictureLocusActivity.TAG, "PictureLocusActivity onTaskFailed");
        this.activity.onUploadResult(false, task);
    }
}
