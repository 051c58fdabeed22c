package com.tencent.qqgame.chatgame.ui.widget;

import android.view.animation.Animation;

/**
 * Ends the indicator's move back to the current tab (restoreIndicator): clears the animating
 * flag and marks the current tab selected.
 */
class TabResetListener implements Animation.AnimationListener {
	final TotalTabLayout layout;

	TabResetListener(TotalTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.layout.animating = false;
		this.layout.setTabSelected(this.layout.currentIndex, true);
	}
}
