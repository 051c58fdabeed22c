/*
 * Click handler that sends any click on its view to the comment panel activity's showInput,
 * whichever view was clicked.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.View;

class CommentPanelClickListener implements View.OnClickListener {
	final FeedCommentPanelActivity activity;

	CommentPanelClickListener(FeedCommentPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showInput();
	}
}
