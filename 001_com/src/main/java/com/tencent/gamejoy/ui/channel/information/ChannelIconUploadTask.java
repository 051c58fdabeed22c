package com.tencent.gamejoy.ui.channel.information;

import com.tencent.gamejoy.business.channel.information.ChannelMedalInfoManager;
import com.tencent.gamejoy.model.channel.ChannelIcon;
import com.tencent.gamejoy.protocol.business.UpdateChannelIconRequest;

/**
 * 修改频道头像：系统头像直接提交地址；本地裁剪的图片先上传，上传完成后由管理器提交新地址。
 * 结果回到页面的onRequestSuccess / onRequestFailed（28114）。
 */
class ChannelIconUploadTask implements Runnable {

	final ChannelInfoActivity activity;
	final ChannelIcon icon;

	ChannelIconUploadTask(ChannelInfoActivity activity, ChannelIcon icon) {
		this.activity = activity;
		this.icon = icon;
	}

	@Override
	public void run() {
		if (icon == null || icon.iconUrl == null) {
			return;
		}
		if (icon.iconUrl.startsWith("http")) {
			UpdateChannelIconRequest request = new UpdateChannelIconRequest(null, activity.channelId, icon.iconUrl);
			ChannelMedalInfoManager.getInstance().sendRequest(request, activity);
		} else {
			UpdateChannelIconRequest request = new UpdateChannelIconRequest(null, activity.channelId, null);
			ChannelMedalInfoManager.getInstance().uploadPhoto2(icon.iconUrl, activity, request);
		}
	}
}
