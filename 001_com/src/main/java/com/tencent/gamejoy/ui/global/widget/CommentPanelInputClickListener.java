/*
 * On a tap on the comment input, makes it focusable, focuses it, shows the soft keyboard and hides
 * the face panel.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

class CommentPanelInputClickListener implements View.OnClickListener {

	CommentPanelInputClickListener(GameJoyCommentPanel gameJoyCommentPanel) {
		this.panel = gameJoyCommentPanel;
	}

	@Override
	public void onClick(View v) {
		// Focusable must be set for both modes first, because a focus request on a view that is
		// not focusable has no effect.
		panel.inputEditText.setFocusable(true);
		panel.inputEditText.setFocusableInTouchMode(true);
		panel.inputEditText.requestFocus();
		panel.inputEditText.requestFocusFromTouch();
		Tools.showSoftKeyBroad(DLApp.getAppContext(), panel.inputEditText);
		panel.hideFacePanel();
	}

	final GameJoyCommentPanel panel;
}
