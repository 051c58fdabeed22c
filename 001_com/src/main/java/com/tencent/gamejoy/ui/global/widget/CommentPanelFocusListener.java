/*
 * When the watched view gains focus, closes the soft keyboard and hides both the extended panel
 * and the face panel of the comment panel.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

class CommentPanelFocusListener implements View.OnFocusChangeListener {

	CommentPanelFocusListener(GameJoyCommentPanel gameJoyCommentPanel) {
		this.panel = gameJoyCommentPanel;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing.
		if (hasFocus) {
			Tools.hideSoftKeyBroad(DLApp.getAppContext(), panel.inputEditText);
			panel.extendsPanel.setVisibility(View.GONE);
			panel.hideFacePanel();
		}
	}
	final GameJoyCommentPanel panel;
}
