/*
 * Opens the person center page for the user of one blacklist row, using the Context held by the
 * adapter, then sends two statistics reports. Each instance is bound to one row's info and
 * position when it is built.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class BlackListItemClickListener implements View.OnClickListener 
{
	final BlackListAdapter adapter;
	
	final BusinessFriendInfo info;
	
	final int position;
	
	BlackListItemClickListener(
		final BlackListAdapter adapter,
		final BusinessFriendInfo info,
		final int position
		){
		
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PersonCenterActivity.start(adapter.context, info.uin);
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);
		// adapter.context must be a TActivity, or this cast throws ClassCastException. The
		// position is reported as is, so row 0 is reported as 0.
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, position, "", "1217", new String[]{"03"});
	}
}
