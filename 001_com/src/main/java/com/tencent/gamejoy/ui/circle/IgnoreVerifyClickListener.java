package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Ignores the friend request; the answer comes to the view's handler.
 */
class IgnoreVerifyClickListener implements View.OnClickListener {
    final MyCircleOperateView view;

    IgnoreVerifyClickListener(MyCircleOperateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.friendManager.requestFriendDetail(view.ownerUin, view.messageHandler);
        view.showLoadingDialog();
    }
}
