/*
 * Shows the game comment panel's face panel when run.
 */
package com.tencent.gamejoy.ui.global.widget;

class GameJoyCommentPanelUpdateRunnable implements Runnable {

	GameJoyCommentPanelUpdateRunnable(GameJoyCommentPanel gameJoyCommentPanel) {
		this.panel = gameJoyCommentPanel;
	}
	@Override
	public void run() {
		panel.showFacePanel();
	}
	final GameJoyCommentPanel panel;
}
