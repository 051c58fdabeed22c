/*
 * Click handler that puts the caret in the comment input, opens the soft keyboard for it and
 * closes the smiley panel.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.View;

import com.tencent.gamejoy.global.utils.Tools;

class CommentInputClickListener implements View.OnClickListener {
	final FeedCommentPanelActivity activity;

	CommentInputClickListener(FeedCommentPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Focusability is turned on first because requestFocus has no effect on a view that cannot
		// take focus.
		activity.inputEditText.setFocusable(true);
		activity.inputEditText.setFocusableInTouchMode(true);
		activity.inputEditText.requestFocus();
		activity.inputEditText.requestFocusFromTouch();
		Tools.showSoftKeyBroad(activity, activity.inputEditText);
		activity.hideSmileyPanel();
	}
}
