/*
 * Asks for confirmation before cancelling an upload task from UploadListAdapter. The dialog text
 * depends on whether the task is a video or a photo upload. The dialog's two buttons get
 * CancelConfirmListener, which cancels the task, and CancelDismissListener, which only closes the
 * dialog; both read the task and adapter back through this listener.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class UploadCancelClickListener implements View.OnClickListener {

    final UploadListAdapter adapter;
    final UploadTask task;

    UploadCancelClickListener(UploadListAdapter adapter, UploadTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        AlertDialogCustom.Configuration mConfiguration = new AlertDialogCustom.Configuration();
        if (task instanceof VideoUploadTask) {
            mConfiguration.message = "取消上传这个视频吗？";
        } else if (task instanceof PhotoUploadTask) {
            mConfiguration.message = "取消上传这张图片吗？";
        }

        mConfiguration.okButtonResIds[0] = R.string.gamejoy_cancel_upload_video_confirm;
        mConfiguration.cancelButtonResIds[0] = R.string.gamejoy_cancel_upload_video_cancel;

        AlertDialogCustom dialog = new AlertDialogCustom(adapter.context, R.style.dialog, mConfiguration);

        dialog.showDoubleButton(new CancelConfirmListener(this, dialog), new CancelDismissListener(this, dialog));
        dialog.show();

    }

}
