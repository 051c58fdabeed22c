package com.tencent.gamejoy.ui.channel.home.modules;

import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;

/**
 * Asks for the channel's information; the reply comes as the "ChannelInfo" event 1.
 */
class ChannelInfoTask implements Runnable {

	final HeaderModule module;

	ChannelInfoTask(HeaderModule module) {
		this.module = module;
	}

	@Override
	public void run() {
		ChannelInfoManager.getInstance().requestPindaoInfo(module.channelId);
	}
}
