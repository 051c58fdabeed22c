/*
 * A topic feed item: bindData stores the given TUserDynamic and formats its time, multiplied by
 * 1000, into dateText; null leaves both fields unchanged.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.item;

import TelreZo.TUserDynamic;

import android.content.Context;

import com.tencent.qqgame.chatgame.utils.DateUtil;

public class GangTopicFeedItem extends GangRichFeedItem {

	public GangTopicFeedItem(int type) {
		super(type);
	}

	@Override
	public void bindData(Context context,Object object) {
		if(object != null) {
			dynamic = (TUserDynamic) object;
			dateText = DateUtil.formatTime(dynamic.time * 1000);
		}
	}
}
