package com.tencent.qqgame.chatgame.ui;

import android.view.View;

/**
 * The title text of the platform-1 title bar: a click goes back, closing the panel.
 */
class FloatPanelBackClickListener implements View.OnClickListener {

	final BaseFloatPanel panel;

	FloatPanelBackClickListener(BaseFloatPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.exitPanel();
	}
}
