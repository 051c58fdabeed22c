/*
 * Keeps the game comment panel's smiley page dots in step with the flipper by selecting the dot of
 * the page shown.
 */
package com.tencent.gamejoy.ui.global.widget;

import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;

class GameJoyCommentPanelPageListener implements MMFlipper.OnScreenChangedListener {

	GameJoyCommentPanelPageListener(GameJoyCommentPanel gameJoyCommentPanel) {
		this.panel = gameJoyCommentPanel;
	}
	@Override
	public void onScreenChanged(int oldScreen, int newScreen) {
		panel.smileyDots.setSelectedDot(newScreen);
	}
	final GameJoyCommentPanel panel;
}
