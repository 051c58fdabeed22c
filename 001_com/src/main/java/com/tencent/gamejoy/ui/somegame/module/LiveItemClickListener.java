package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;

/**
 * A room slot of GameLiveAdapter: its tag is a GameLiveData; opens that room.
 */
class LiveItemClickListener implements View.OnClickListener {
	final GameLiveAdapter adapter;

	LiveItemClickListener(GameLiveAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		GameLiveAdapter.GameLiveData data = (GameLiveAdapter.GameLiveData) v.getTag();
		if (data == null || data.room == null || adapter.context == null) {
			return;
		}
		LiveDetailActivity.start(adapter.context, String.valueOf(data.room.rootid));
	}
}
