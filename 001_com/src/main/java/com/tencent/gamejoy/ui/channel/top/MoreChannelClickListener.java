package com.tencent.gamejoy.ui.channel.top;

import android.content.Intent;
import android.view.View;

/**
 * "更多" in the home page's popular-channel title: opens the popular-channel page.
 */
class MoreChannelClickListener implements View.OnClickListener {

    final TopChannelModule.HomeTopChannelAdapterWrapper adapter;

    MoreChannelClickListener(TopChannelModule.HomeTopChannelAdapterWrapper adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), TopChannelActivity.class));
    }
}
