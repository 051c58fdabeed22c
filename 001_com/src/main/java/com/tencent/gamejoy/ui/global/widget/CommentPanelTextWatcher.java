/*
 * Enables the send button only while the comment input holds text other than whitespace.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentPanelTextWatcher implements TextWatcher {
	
	CommentPanelTextWatcher(GameJoyCommentPanel gameJoyCommentPanel) {
		this.panel = gameJoyCommentPanel;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means input such as three spaces counts as empty and disables sending.
		String content = panel.inputEditText.getEditableText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			panel.sendButton.setEnabled(false);
		} else {
			panel.sendButton.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	final GameJoyCommentPanel panel;
}
