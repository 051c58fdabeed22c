package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Accepts the friend request; the answer comes to the view's handler.
 */
class PassVerifyClickListener implements View.OnClickListener {
    final MyCircleOperateView view;

    PassVerifyClickListener(MyCircleOperateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.friendManager.requestFriendRemoval(view.ownerUin, view.messageHandler);
        view.showLoadingDialog();
    }
}
