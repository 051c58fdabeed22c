package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * The cancel button of PersonInfoActivity's dialog: only closes it.
 */
class CancelClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final AlertDialogCustom dialog;

    CancelClickListener(PersonInfoActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
