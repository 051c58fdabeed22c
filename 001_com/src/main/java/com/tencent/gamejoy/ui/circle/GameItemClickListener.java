package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * A row of the recent-games list: opens the game's detail page.
 */
class GameItemClickListener implements View.OnClickListener {
	final UserGameInfoAdapter adapter;
	final int position;

	GameItemClickListener(UserGameInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RecentPlayGameInfo gameInfo = adapter.getItem(position);
		if (gameInfo != null) {
			QQGameDetailActivity.start(v.getContext(), gameInfo.getGameId());
		}
	}
}
