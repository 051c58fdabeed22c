package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * Exit button of the leave prompt: closes the dialog and the share page, sending nothing.
 */
class ConfirmExitClickListener implements View.OnClickListener {

    final ShareLocusPictureActivity activity;
    final AlertDialogCustom dialog;

    ConfirmExitClickListener(ShareLocusPictureActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
