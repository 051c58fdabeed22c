package com.tencent.gamejoy.ui.circle.adapter;

import android.view.View;

import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;

/**
 * A channel row: opens that channel's home page.
 */
class ChannelItemClickListener implements View.OnClickListener {
	final ChannelListPanelAdapter adapter;
	final int position;

	ChannelItemClickListener(ChannelListPanelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ChannelBriefInfo channel = adapter.getChannel(position);
		if (channel != null && channel.tPindaoBriefInfo != null) {
			ChannelHomeActivity.startChannelHome(adapter.context, channel.tPindaoBriefInfo.pindaoId);
		}
	}
}
