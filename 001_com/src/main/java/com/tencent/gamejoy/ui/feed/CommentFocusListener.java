/*
 * Focus-change listener for the comment panel activity that hides the soft keyboard, the extends
 * panel and the smiley panel on every focus change, whether focus was gained or lost.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.View;

import com.tencent.gamejoy.global.utils.Tools;

class CommentFocusListener implements View.OnFocusChangeListener {
	final FeedCommentPanelActivity activity;

	CommentFocusListener(FeedCommentPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Tools.hideSoftKeyBroad(activity.getApplicationContext(),
				activity.inputEditText);
		activity.extendsPanel.setVisibility(View.GONE);
		activity.hideSmileyPanel();
	}
}
