/*
 * Invite button for one QQ group member. Each click builds a two-button dialog from string
 * resources and a fixed message, attaches confirm and cancel listeners to it, shows it, and
 * reports the tap. This listener keeps the adapter, the member and the position, and the confirm
 * handler reads them from it later.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessQQGroupFriendInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class InviteFriendClickListener implements View.OnClickListener {
    final GroupFriendListAdapter adapter;
    final BusinessQQGroupFriendInfo info;
    final int position;

    InviteFriendClickListener(GroupFriendListAdapter adapter, BusinessQQGroupFriendInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.titleResId = R.string.friend_invite_dialog_title;
        config.message = "邀请你的小伙伴一起来用手游宝吧";
        config.okButtonResIds[0] = R.string.friend_invite_confirm;
        config.cancelButtonResIds[0] = R.string.friend_invite_cancel;
        AlertDialogCustom inviteDialog = new AlertDialogCustom(adapter.context, R.style.dialog, config);
        // Both buttons receive this listener and the dialog: the dialog so they can close it, and
        // this listener so confirm can reach the member's uin and the adapter's handler.
        inviteDialog.showDoubleButton(new InviteConfirmListener(this, inviteDialog), new InviteCancelListener(this, inviteDialog));
        inviteDialog.show();
        // 数据统计，点击"邀请"
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, position + 1, "", "200", new String[] {
            "04"
        });
    }

}
