/*
 * Cancel button of the upload crop dialog. It clears the activity's pending flag, dismisses the
 * dialog and hides the loading indicator.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 上传裁剪取消事件监听
 *
 */
class UploadCropCancelListener implements View.OnClickListener {

    UploadCropCancelListener(UploadPhotoCropActivity activity, AlertDialogCustom dialog) {
        this.activity  = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // With pending false, a later UploadCropTask saves the crop instead of re-reading the
        // intent parameters.
        this.activity.pending = false;
        this.dialog.dismiss();
        this.activity.hideLoading();
    }

    private final UploadPhotoCropActivity activity;
    
    private final AlertDialogCustom dialog;
}
