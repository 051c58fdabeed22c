package com.tencent.gamejoy.ui.channel.top;

import android.widget.Toast;

import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;

/**
 * Reply to following one of the top three channels: on success that channel shows as joined;
 * on failure the server's message is shown.
 */
class JoinChannelCallback implements BaseModuleManager.ManagerCallback {

    final TopChannelActivity.TopChannelAdapter adapter;

    JoinChannelCallback(TopChannelActivity.TopChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
        if (datas == null || !(datas.request instanceof FollowPindaoRequest) || adapter.dataList == null) {
            return;
        }
        long channelId = ((FollowPindaoRequest) datas.request).pindaoId;
        for (TopChannel channel : adapter.dataList) {
            if (channel.getChannelId() == channelId) {
                channel.setHasJoin(true);
            }
        }
        adapter.refresh();
    }

    @Override
    public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
        if (msg != null && msg.length() > 0 && adapter.context != null) {
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
