package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Cancel button of the leave prompt: only closes the dialog.
 */
class CancelDialogClickListener implements View.OnClickListener {

    final ShareLocusPictureActivity activity;
    final AlertDialogCustom dialog;

    CancelDialogClickListener(ShareLocusPictureActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
