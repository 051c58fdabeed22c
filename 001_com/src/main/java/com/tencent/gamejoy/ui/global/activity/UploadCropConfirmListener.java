/*
 * Confirm button of the upload crop dialog. It dismisses the dialog and then re-reads the
 * activity's intent parameters on the thread that delivers the click.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 上传裁剪确认事件监听
 *
 */
class UploadCropConfirmListener implements View.OnClickListener {

    UploadCropConfirmListener(UploadPhotoCropActivity activity, AlertDialogCustom dialog) {
        this.activity  = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.readIntentParams();
    }

    private final UploadPhotoCropActivity activity;
    
    private final AlertDialogCustom dialog;
}
