/*
 * Handles the load-more footer: requests more hot games, reports the tap, and shows the spinner
 * until the module's event handler hides it.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.business.somegame.HotGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class HotGameLoadMoreListener implements View.OnClickListener {
	final HotGameUIModule module;

	HotGameLoadMoreListener(HotGameUIModule m) {
		module = m;
	}

	public void onClick(View v) {
		HotGameManager.getInstance().requestHotGames();
		MainLogicCtrl.statics.reportEvent(2084);
		TActivity activity = null;
		// The activity report is only sent when the host activity is a TActivity.
		if (module.getActivity() != null && module.getActivity() instanceof TActivity) {
			activity = (TActivity) module.getActivity();
		}
		if (activity != null) {
			MainLogicCtrl.statics.reportActivityEventFull(activity, 999, "", "200", new String[] { "04" });
		}
		module.showLoading();
	}
}
