/*
 * Pull-to-refresh listener that shows the title loading spinner when a refresh starts and hides it
 * when it completes, passing both events to the feed list logic.
 */
package com.tencent.gamejoy.ui.feed;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
    final GameFeedActivity activity;

    RefreshListener(GameFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The spinner is toggled even when the logic is null, so the title still reflects the
        // refresh state.
        activity.showLoading2();
        if (activity.feedListLogic != null) {
            activity.feedListLogic.onPullDownToRefresh(refreshView);
        }
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
        activity.hideLoading2();
        if (activity.feedListLogic != null) {
            activity.feedListLogic.onPullUpToRefresh(refreshView);
        }
    }
}
