package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class OpenSearchClickListener implements View.OnClickListener {
	final RecommendFriendListActivity activity;

	OpenSearchClickListener(final RecommendFriendListActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// Reports event 1021, the same id the search page reports when a search is submitted.
		SearchFriendActivity.launch(activity);
		MainLogicCtrl.statics.reportEventWithValue(1021, 1);
	}
}
