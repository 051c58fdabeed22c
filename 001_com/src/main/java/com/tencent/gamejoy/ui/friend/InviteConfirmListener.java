/*
 * Confirm button of the invite dialog. It shows the adapter's loading state, closes the dialog,
 * and asks the friend manager for the invited member's remark with the current QQ skey; the reply
 * goes to the adapter's handler.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class InviteConfirmListener implements View.OnClickListener {
    final AlertDialogCustom dialog;
    final InviteFriendClickListener parent;

    InviteConfirmListener(InviteFriendClickListener parent, AlertDialogCustom dialog) {
        this.parent = parent;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        parent.adapter.showLoading();
        dialog.dismiss();
        QQTickets qTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        // With no stored QQ tickets the request still goes out, with an empty skey.
        String skey = qTickets != null ? qTickets.skey : "";
        MainLogicCtrl.friendManager.requestFriendRemark(parent.info.info.uin, skey, 0, parent.adapter.handler);
    }
}
