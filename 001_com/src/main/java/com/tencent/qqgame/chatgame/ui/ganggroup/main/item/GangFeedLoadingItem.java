/*
 * A feed item for the loading row; it holds no data, so bindData ignores its arguments.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.item;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;

public class GangFeedLoadingItem extends GangFeedBaseItem{

	public GangFeedLoadingItem(int type) {
		super(type);
	}
	
	@Override
	public void bindData(Context context,Object object) {	
		
	}

}
