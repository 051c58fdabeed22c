/*
 * Load-more listener that routes the list's load-more start and finish to the feed list logic's
 * onRefreshStart and onRefreshEnd.
 */
package com.tencent.gamejoy.ui.feed;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class LoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final GameFeedActivity activity;

    LoadMoreListener(GameFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView listView, QQGamePullToRefreshListView.EventSource source) {
        // The boolean from onRefreshStart is returned to the list unchanged; without a logic the
        // answer is false.
        if (activity.feedListLogic != null) {
            return activity.feedListLogic.onRefreshStart(listView);
        }
        return false;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView listView) {
        if (activity.feedListLogic != null) {
            activity.feedListLogic.onRefreshEnd(listView);
        }
    }
}
