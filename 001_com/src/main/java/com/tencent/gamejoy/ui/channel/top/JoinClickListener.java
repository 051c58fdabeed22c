package com.tencent.gamejoy.ui.channel.top;

import android.view.View;

/**
 * "加入" on one of the top three channels.
 */
class JoinClickListener implements View.OnClickListener {

    final TopChannelActivity.TopChannelAdapter adapter;
    final TopChannel channel;

    JoinClickListener(TopChannelActivity.TopChannelAdapter adapter, TopChannel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        adapter.joinChannel(channel);
    }
}
