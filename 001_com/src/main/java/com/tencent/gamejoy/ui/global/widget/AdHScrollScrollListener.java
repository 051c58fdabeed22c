/*
 * Bridges a horizontal ad carousel's scroll callbacks to its owning view: scroll state 1 pauses
 * automatic paging, state 0 resumes it, and each page change moves the dot indicator and refreshes
 * the activity's glass title bar.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

import com.tencent.gamejoy.ui.base.TActivity;

class AdHScrollScrollListener implements HorizonScrollLayout.OnTouchScrollListener {
	AdHScrollScrollListener(AdHScrollView adHScrollView) {
		this.scrollView = adHScrollView;
	}
	@Override
	public void onScrollStateChanged(int state, int direction) {
		// Any state other than 0 or 1 leaves auto scrolling as it is.
		if (1 == state) {
			scrollView.stopAutoScroll();
		} else if (state == 0) {
			scrollView.startAutoScroll();
		}
	}

	@Override
	public void onScroll(View v, float offset, float offsetPixels) {
	}

	@Override
	public void onScreenChanged(int index) {
		if (null != scrollView.dotProgressBar) {
			scrollView.dotProgressBar.setCurProgress(index);
		}
		// The activity is looked up on each change and skipped once it is no longer available.
		TActivity activity = (TActivity) scrollView.activityRef.get();
		if (activity != null) {
			activity.getGlassTitleBarHelper().refresh();
		}
	}
	final AdHScrollView scrollView;
}
