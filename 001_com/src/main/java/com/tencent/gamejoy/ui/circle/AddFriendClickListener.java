package com.tencent.gamejoy.ui.circle;

import android.view.View;

/**
 * Sends a friend request with no verification text (message 1 of the view's handler).
 */
class AddFriendClickListener implements View.OnClickListener {
    final MyCircleOperateView view;

    AddFriendClickListener(MyCircleOperateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.messageHandler.obtainMessage(1, "").sendToTarget();
    }
}
