package com.tencent.gamejoy.ui.circle.adapter;

import android.view.View;

import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * A recent game's icon: opens the game's detail page.
 */
class RecentGameIconClickListener implements View.OnClickListener {
	final RecentPlayGridViewAdapter adapter;
	final RecentPlayGameInfo info;

	RecentGameIconClickListener(RecentPlayGridViewAdapter adapter, RecentPlayGameInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (info != null) {
			QQGameDetailActivity.start(adapter.context, info.getGameId());
		}
	}
}
