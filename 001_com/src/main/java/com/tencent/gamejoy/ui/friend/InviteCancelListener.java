/*
 * Cancel button of the invite dialog built by InviteFriendClickListener; it only closes that
 * dialog and sends no request.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class InviteCancelListener implements View.OnClickListener {
    final AlertDialogCustom dialog;
    final InviteFriendClickListener parent;

    InviteCancelListener(InviteFriendClickListener parent, AlertDialogCustom dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
