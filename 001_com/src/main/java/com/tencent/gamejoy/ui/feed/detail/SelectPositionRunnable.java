/*
 * Scrolls the comment list to a fixed position when run, so the selection can be posted to happen
 * later.
 */
package com.tencent.gamejoy.ui.feed.detail;

class SelectPositionRunnable implements Runnable {

    final FeedDetailActivity activity;

    final int position;

    SelectPositionRunnable(FeedDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.commentListView.setSelection(position);
    }
}
