/*
 * Text watcher that enables the send button only while the comment input holds some non-whitespace
 * text; only afterTextChanged does any work.
 */
package com.tencent.gamejoy.ui.feed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
	final FeedCommentPanelActivity activity;

	CommentTextWatcher(FeedCommentPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the input field rather than s and trims it, so text of only spaces, such as "   ",
		// becomes empty and leaves sending disabled.
		String comment = activity.inputEditText.getEditableText().toString()
				.trim();
		if (TextUtils.isEmpty(comment)) {
			activity.sendButton.setEnabled(false);
		} else {
			activity.sendButton.setEnabled(true);
		}
	}
}
