/*
 * Opens the person center page for the friend in one Wx friend row, using friendInfo.sybId and the
 * adapter's context. It then sends two event reports and an activity report. Each instance is
 * bound to one row's friend info and position when it is built.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TWeChatFriendInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class WxFriendItemClickListener implements View.OnClickListener 
{
	final RecWxFriendAdapter adapter;
	
	final TWeChatFriendInfo friendInfo;
	
	final int position;
	
	WxFriendItemClickListener(
		final RecWxFriendAdapter adapter,
		final TWeChatFriendInfo friendInfo,
		final int position
		){
		
		this.adapter = adapter;
		this.friendInfo = friendInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PersonCenterActivity.start(adapter.context, friendInfo.sybId);
		MainLogicCtrl.statics.reportEventWithValue(2055, 1);
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);
		// The position is sent one-based, so row 0 is reported as 1. adapter.context must be a
		// TActivity, or the cast throws.
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, position+1, "", "200", new String[]{"03"});
	}
}
