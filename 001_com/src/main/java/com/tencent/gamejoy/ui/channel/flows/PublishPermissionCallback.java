package com.tencent.gamejoy.ui.channel.flows;

import android.widget.Toast;

import com.tencent.gamejoy.business.BaseModuleManager;

/**
 * Reply to banning or unbanning a feed's author: handed on to the page's callback when it has
 * set one; a failure with a message is also shown.
 */
class PublishPermissionCallback implements BaseModuleManager.ManagerCallback {

    final ChannelFeedItemClickListenerImpl listener;

    PublishPermissionCallback(ChannelFeedItemClickListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
        if (listener.managerCallback != null) {
            listener.managerCallback.onSuccess(cmd, data, datas);
        }
    }

    @Override
    public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
        if (msg != null && msg.length() > 0 && listener.context != null) {
            Toast.makeText(listener.context, msg, Toast.LENGTH_SHORT).show();
        }
        if (listener.managerCallback != null) {
            listener.managerCallback.onFailure(cmd, code, msg, datas);
        }
    }
}
