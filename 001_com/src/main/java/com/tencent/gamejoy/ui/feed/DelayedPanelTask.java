/*
 * Runnable whose only work is to call showSmileyPanel on the comment panel activity it holds.
 */
package com.tencent.gamejoy.ui.feed;

class DelayedPanelTask implements Runnable {
	final FeedCommentPanelActivity activity;

	DelayedPanelTask(FeedCommentPanelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showSmileyPanel();
	}
}
