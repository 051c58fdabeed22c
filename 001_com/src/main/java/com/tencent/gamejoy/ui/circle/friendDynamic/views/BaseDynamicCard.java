/*
 * Base for dynamic cards: it binds the shared header from a FriendDynamic, hides the footer and
 * opens the item's jump action when the card is tapped.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.circle.FriendDynamic;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.cards.ICard;

/**
 * 基类
 *
 */
public class BaseDynamicCard extends ICard implements View.OnClickListener{

	/**
	 * Header and footer are looked up by a subclass's initView; either may stay null, so setData
	 * checks both.
	 */
	protected CardHeader header;
	protected CardFooter footer;
	protected FriendDynamic dynamic;
	
	public BaseDynamicCard(Context context) {
		super(context);
	}
	
	@Override
	public void setData(Object data) {
		dynamic = (FriendDynamic) data;
		
		if(header != null){
			
			header.setUserInfo(dynamic.userInfo);
			header.setPosttime(dynamic.posttime);
			header.setSourceGame(dynamic.gameName);
			header.setFriendDynamic(dynamic);
			header.setPosition(type);
		}
		
		if(footer !=  null){
			footer.setVisibility(View.GONE);
		}
		
		view.setOnClickListener(this);
		
		// super.setData runs last, after the header, footer and click listener are set up.
		super.setData(data);
	}

	@Override
	public void onClick(View v) {
		// Reacts only to taps on the card root; TopicCard handles thumbnail taps after calling
		// this.
		if(v == view){
			// For type 2 items, contentId, title and gameId are passed to the target through the
			// action's tag before dispatch.
			if(dynamic.type == 2){
				InfoFlowData flowData = new InfoFlowData();
				flowData.contentId = dynamic.contentId;
				flowData.title = dynamic.title;
				flowData.gameId = dynamic.gameId;
				dynamic.jumpActionInfo.tag = flowData;
				UIModule.handleAction((Activity) context, dynamic.jumpActionInfo);
			}else{
				UIModule.handleAction((Activity) context, dynamic.jumpActionInfo);
			}
			
			// Reports type plus one, where type holds the row position from the adapter, so the
			// first row reports 1.
			MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, type+1, "", "1");
			
		}
	}
}
