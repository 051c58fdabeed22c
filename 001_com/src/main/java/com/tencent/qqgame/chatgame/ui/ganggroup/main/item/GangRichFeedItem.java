/*
 * The shared base for feed items backed by one TUserDynamic, whose formatted date text starts out
 * empty.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.item;

import TelreZo.TUserDynamic;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;

public abstract class GangRichFeedItem extends GangFeedBaseItem {
	public TUserDynamic dynamic = null;
	public String dateText = "";

	public GangRichFeedItem(int type) {
		super(type);
	}
}
