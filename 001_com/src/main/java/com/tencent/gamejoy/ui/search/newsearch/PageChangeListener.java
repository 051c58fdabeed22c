/*
 * Keeps the tab bar in step with the pager: it highlights the selected page's tab, moves the
 * indicator during a swipe, and settles it when scrolling stops.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.support.v4.view.ViewPager;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final CommSearchActivity activity;

	PageChangeListener(CommSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < 6; i++) {
			activity.tabLayout.setTabSelected(i, false);
		}
		activity.tabLayout.setTabSelected(position, true);
		// The event code is position + 1, so the first tab reports 1 and the last reports 6.
		MainLogicCtrl.statics.reportActivityEventCode(activity, position + 1, "", new String[] { "06" });
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.tabLayout.scrollIndicator(position, positionOffset);

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// Once the pager is idle, the indicator moves to the tab that the tab layout holds as
			// current.
			activity.tabLayout.moveIndicator(activity.tabLayout.getcurrentIndex());
		}

	}
}
