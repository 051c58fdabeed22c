package com.tencent.gamejoy.ui.somegame.activity;

import android.view.View;

import com.tencent.gamejoy.ui.search.newsearch.SearchHelper;

/**
 * The footer opens the game search; the game picked there comes back as request 150.
 */
class UserRecentGameFooterListener implements View.OnClickListener {
	final UserRecentGameListActivity activity;

	UserRecentGameFooterListener(UserRecentGameListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchHelper.getInstance().startSimpleGameSearch(activity, activity.channelId, activity.comeFromSource);
	}
}
