/*
 * Makes the comment panel, its face panel and its input bar visible together when run.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class CommentPanelShowRunnable implements Runnable {

	CommentPanelShowRunnable(CommentPanelLayout commentPanelLayout) {
		this.panel = commentPanelLayout;
	}
	@Override
	public void run() {
		panel.setVisibility(View.VISIBLE);
		panel.facePanel.setVisibility(View.VISIBLE);
		panel.inputBar.setVisibility(View.VISIBLE);
	}
	final CommentPanelLayout panel;
}
