package com.tencent.gamejoy.ui.channel.top;

import android.view.View;

/**
 * Icon of one of the top three channels: opens the channel.
 */
class ChannelIconClickListener implements View.OnClickListener {

    final TopChannelActivity.TopChannelAdapter adapter;
    final TopChannel channel;

    ChannelIconClickListener(TopChannelActivity.TopChannelAdapter adapter, TopChannel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        adapter.openChannel(channel);
    }
}
