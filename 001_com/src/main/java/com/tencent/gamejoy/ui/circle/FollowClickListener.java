package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Follows the stranger; the answer comes to the view's handler.
 */
class FollowClickListener implements View.OnClickListener {
    final MyCircleOperateView view;

    FollowClickListener(MyCircleOperateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.friendManager.requestFriendGroup(view.messageHandler, view.ownerUin, 0);
        view.showLoadingDialog();
    }
}
