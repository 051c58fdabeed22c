/*
 * The item for the feed header row. bindData stores a GangGroupGameInfo, which HeaderFeedBuilder
 * reads to label the game, and ignores any other argument, so the earlier game stays.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.item;

import android.content.Context;

import com.tencent.qqgame.chatgame.core.data.bean.GangGroupGameInfo;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;

public class HeaderGangFeedItem extends GangFeedBaseItem{

	public GangGroupGameInfo gameInfo = null;
	
	public HeaderGangFeedItem(int type) {
		super(type);
	}
	
	@Override
	public void bindData(Context context,Object object) {
		if (object instanceof GangGroupGameInfo)
		{
			this.gameInfo = (GangGroupGameInfo) object;
		}
	}

}
