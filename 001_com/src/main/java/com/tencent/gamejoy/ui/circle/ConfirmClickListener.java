package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * The confirm button of PersonInfoActivity's dialog: sends the friend request that requestCode
 * names (see FriendMenuItemClickListener). The answers arrive as friend events.
 */
class ConfirmClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final int requestCode;
    final AlertDialogCustom dialog;

    ConfirmClickListener(PersonInfoActivity activity, int requestCode, AlertDialogCustom dialog) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (requestCode) {
            case 10010:
                MainLogicCtrl.friendManager.requestFriendOperation(activity.uin, 2, activity.uiHandler);
                break;
            case 10011:
                MainLogicCtrl.friendManager.requestFriendOperation(activity.uin, 1, activity.uiHandler);
                break;
            case 10012:
                MainLogicCtrl.friendManager.requestFriendStatus(activity.uin, activity.uiHandler);
                break;
            case 10013:
                MainLogicCtrl.friendManager.requestFriendGroup(activity.uiHandler, activity.uin, 1);
                break;
            default:
                break;
        }
    }
}
