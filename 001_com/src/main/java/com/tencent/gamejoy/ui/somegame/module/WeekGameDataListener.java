/*
 * Feeds daily-recommendation results into the week-game module. A success shows the manager's
 * first item, a failure clears the adapter's data, and both end the module's refresh.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Message;

import com.tencent.gamejoy.business.game.DailyRecommendManager;

import java.util.ArrayList;

class WeekGameDataListener implements DailyRecommendManager.DailyRecommendManagerListener {
	final WeekGameUIModule module;

	WeekGameDataListener(WeekGameUIModule module) {
		this.module = module;
	}

	@Override
	public void onRecommendUpdated(ArrayList allData, boolean needSave) {
		// The updated list passed in is not used; the item shown comes from the manager singleton.
		module.showItem(DailyRecommendManager.getInstance().getFirstItem());
		module.finishRefresh(true);
	}

	@Override
	public void onRecommendFailed(Message msg) {
		module.adapter.setDatas(null);
		module.finishRefresh(true);
	}
}
