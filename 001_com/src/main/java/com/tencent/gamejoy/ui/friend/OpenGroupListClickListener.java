package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class OpenGroupListClickListener implements View.OnClickListener {
	final RecommendFriendListActivity activity;

	OpenGroupListClickListener(final RecommendFriendListActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// Opens the group list from the second header row and reports event 1022.
		GroupListActivity.start(activity);
		MainLogicCtrl.statics.reportEventWithValue(1022, 1);
	}
}
