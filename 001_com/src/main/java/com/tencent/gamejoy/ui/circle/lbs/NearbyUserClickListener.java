/*
 * Click handler for one nearby-user row: it opens the person-center screen for the clicked user's
 * uin and reports statistics for the click. Each row gets its own instance carrying that row's
 * user and list position.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import TelreZo.TSimpleUserInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

// 单个用户条目点击事件处理
class NearbyUserClickListener implements View.OnClickListener {


	final NearbyFriendListAdapter adapter;

	final TSimpleUserInfo userInfo;

	final int position;

    NearbyUserClickListener(NearbyFriendListAdapter adapter,
            TSimpleUserInfo userInfo, int position) {
		this.adapter = adapter;
		this.userInfo = userInfo;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The adapter's context is used to start the screen, so the adapter's context must be able
		// to start an activity.
		PersonCenterActivity.start(this.adapter.context,
				this.userInfo.uin, 13, null);

		// 版本统计
		MainLogicCtrl.statics.reportEventWithValue(1087, 1);
		// The activity report below casts the adapter's context to TActivity, so the adapter must
		// be built with a TActivity context, and it passes position + 1, making the reported
		// position 1-based (row 0 reports 1).
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);

		// 统计上报
		MainLogicCtrl.statics
				.reportActivityEventFull(((TActivity) this.adapter.context),
						this.position + 1,
						String.valueOf(this.userInfo.uin), "1217", new String[] { "04" });
	}
}
