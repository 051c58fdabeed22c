package com.tencent.gamejoy.ui.circle;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

/**
 * Asks the user's dynamic manager for the next page; the page arrives as a UserDynamic event.
 */
class PersonCenterLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final BasePersonCenterActivity activity;

    PersonCenterLoadMoreListener(BasePersonCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView ptrListView) {
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView ptrListView, QQGamePullToRefreshListView.EventSource event) {
        if (activity.dynamicManager == null) {
            return false;
        }
        activity.dynamicManager.loadMore();
        return true;
    }
}
