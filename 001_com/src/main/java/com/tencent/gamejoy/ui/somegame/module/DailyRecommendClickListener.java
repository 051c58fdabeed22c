/*
 * Opens the daily recommendation screen when the bound view is tapped, then sends a fixed
 * statistics event. The adapter is held only to reach its activity for the launch.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.game.DailyRecommendActivity;

class DailyRecommendClickListener implements View.OnClickListener {
	final WeekGameAdapter adapter;

	DailyRecommendClickListener(WeekGameAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Context context = DLApp.getAppContext();
		Intent intent = new Intent(context, DailyRecommendActivity.class);
		// The intent is built on the application context, but the launch goes through the
		// adapter's activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.activity.startActivity(intent);
		MainLogicCtrl.statics.reportEvent(2087);
	}
}
