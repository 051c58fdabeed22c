/*
 * Flipper listener that keeps the smiley page dots in step with the flipper by selecting the dot
 * for the new screen; lastScreen is not used.
 */
package com.tencent.gamejoy.ui.feed;

import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;

class PanelScreenListener implements MMFlipper.OnScreenChangedListener {
	final FeedCommentPanelActivity activity;

	PanelScreenListener(FeedCommentPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenChanged(int lastScreen, int newScreen) {
		activity.smileyDots.setSelectedDot(newScreen);
	}
}
