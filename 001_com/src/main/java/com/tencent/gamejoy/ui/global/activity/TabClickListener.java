package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

/**
 * A tap on one of tabLayout's tabs: the activity hears which tab, by position.
 */
class TabClickListener implements View.OnClickListener {

	TabClickListener(BaseViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.tabLayout == null) {
			return;
		}
		View[] tabs = activity.tabLayout.getTabArray();
		for (int i = 0; tabs != null && i < tabs.length; i++) {
			if (tabs[i] == v) {
				activity.onTabChanged(i, v, activity.tabLayout);
				return;
			}
		}
	}

	private final BaseViewPagerActivity activity;
}
