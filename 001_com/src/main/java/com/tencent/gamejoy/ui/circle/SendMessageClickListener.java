package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * Opens the chat with the friend.
 */
class SendMessageClickListener implements View.OnClickListener {
    final MyCircleOperateView view;

    SendMessageClickListener(MyCircleOperateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DataModel.getPlatformFactory().showFloatPanel(view.ownerUin, view.context, null);
    }
}
