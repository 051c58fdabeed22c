/*
 * A feed item that carries only an empty flag; bindData sets it from a Boolean and ignores any
 * other argument, including null.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.item;

import android.content.Context;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;

public class GangEmptyFeedItem extends GangFeedBaseItem {
	public boolean empty = false;

	public GangEmptyFeedItem(int type){
		super(type);
	}

	@Override
	public void bindData(Context context, Object object)
	{
		if(object instanceof Boolean){
			empty = (boolean) object;
		}
		
		
	}
}
