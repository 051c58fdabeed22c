/*
 * Opens the game category list when the category entry is tapped, then records a plain event and
 * an activity event.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.GameCategoryListActivity;

class GameCategoryClickListener implements View.OnClickListener {
	final GameCategoryAdapter adapter;

	GameCategoryClickListener(GameCategoryAdapter a) {
		adapter = a;
	}

	public void onClick(View v) {
		GameCategoryListActivity.start(DLApp.getAppContext());
		MainLogicCtrl.statics.reportEvent(2086);
		// The adapter's context must be a TActivity here, or the cast throws.
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, 1, null, "200", new String[] { "05" });
	}
}
