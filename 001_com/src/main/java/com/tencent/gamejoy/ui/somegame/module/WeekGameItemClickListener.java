/*
 * Opens one recommended item's forward page in a web view when tapped, then sends a plain event.
 * If the adapter's module sits in a TActivity, it also sends a page-level report tagged with the
 * item's game id.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.game.DailyRecommendItem;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class WeekGameItemClickListener implements View.OnClickListener {
	final WeekGameAdapter adapter;
	final DailyRecommendItem item;

	WeekGameItemClickListener(WeekGameAdapter adapter, DailyRecommendItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Context context = DLApp.getAppContext();
		SubWebViewActivity.startWithParams(context, this.item.forwardPageUrl, this.item.gameId,
				this.item.title, false);
		MainLogicCtrl.statics.reportEvent(326);

		// The activity stays null unless the module exists and its activity is a TActivity, which
		// the page-level report needs. Otherwise only the plain event is sent.
		TActivity activity = null;
		if (adapter.uiModule != null && adapter.uiModule.getActivity() != null
				&& adapter.uiModule.getActivity() instanceof TActivity) {
			activity = (TActivity) adapter.uiModule.getActivity();
		}

		if (activity != null) {
			MainLogicCtrl.statics.reportActivityEventFull(activity, 1, Long.toString(item.gameId), "200",
					new String[] {
						"06"
					});
		}
	}
}
