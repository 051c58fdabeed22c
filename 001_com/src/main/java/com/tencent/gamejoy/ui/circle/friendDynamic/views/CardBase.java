/*
 * Standalone click handler: a tap on rootView opens the dynamic's jump action and reports position
 * plus one with the dynamic's type name under code "1". Context, position, dynamic and rootView
 * must be set before a click arrives.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.circle.FriendDynamic;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

public class CardBase implements View.OnClickListener{
	protected Context context;
	protected int position;
	protected FriendDynamic dynamic;
	protected View rootView;
	
	
	@Override
	public void onClick(View v) {
		if(v == rootView){
			UIModule.handleAction((Activity) context, dynamic.jumpActionInfo);
			MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, position + 1, dynamic.getTypeName(), "1");
		}
	}
	
	/**
	 * Subclass that adds nothing to CardBase.
	 */
	public static class EmptyCard extends CardBase{}
	
}
