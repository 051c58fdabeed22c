/*
 * Watches the upload manager's task list for the picture-locus screen and turns each removed task
 * into a result for the activity. A removed task counts as success only when its status is
 * STATE_SUCCEED; every other status takes the failure path. Both paths log and then call
 * dispatchUploadResult with the matching flag. Added tasks are ignored, and list changes are only
 * logged.
 */
package com.tencent.gamejoy.ui.piclocus;

import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.app.DLog;

import java.util.List;

class PictureLocusUploadListener implements UploadManager.TaskListListener {

    final PictureLocusActivity activity;

    PictureLocusUploadListener(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskAdded(UploadTask task) {
    }

    /**
     * The manager drops a task from its list once it has finished: a succeeded task counts as
     * success, any other as failure.
     */
    @Override
    public void onTaskRemoved(UploadTask task) {
        if (task.getTaskStatus() == UploadTask.STATE_SUCCEED) {
            onTaskSuccess(task);
        } else {
            onTaskFailed(task);
        }
    }

    @Override
    public void onTaskListChanged(List taskList) {
        DLog.debug(PictureLocusActivity.TAG, "PictureLocusActivity onTaskListChange");
    }

    public void onTaskSuccess(UploadTask task) {
        DLog.debug(PictureLocusActivity.TAG, "PictureLocusActivity onTaskSuccess");
        // The activity and task are passed to a static dispatcher, with true marking success.
        PictureLocusActivity.dispatchUploadResult(this.activity, true, task);
    }

    /**
     * Every removed task whose status is not STATE_SUCCEED lands here, since onTaskRemoved routes
     * all such statuses this way.
     */
    public void onTaskFailed(UploadTask task) {
        DLog.debug(PictureLocusActivity.TAG, "PictureLocusActivity onTaskFailed");
        PictureLocusActivity.dispatchUploadResult(this.activity, false, task);
    }
}
