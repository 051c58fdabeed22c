/*
 * Confirm button of the exit dialog on the group list screen: it dismisses the dialog first and
 * then finishes the activity, so the dialog is closed before its window goes away.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ExitConfirmListener implements View.OnClickListener {
    final AlertDialogCustom dialog;
    final GroupListActivity activity;

    ExitConfirmListener(GroupListActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }

}
