/*
 * Tapping the footer asks its list view to load more, with the request marked as
 * EventSource.MANUAL.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class QQGamePullToRefreshListViewLoadMoreClickListener implements View.OnClickListener {
    final QQGamePullToRefreshListView.LoadMoreFooter holder;

    QQGamePullToRefreshListViewLoadMoreClickListener(QQGamePullToRefreshListView.LoadMoreFooter footer) {
        this.holder = footer;
    }

    @Override
    public void onClick(View v) {
        this.holder.listView.setLoadMore(QQGamePullToRefreshListView.EventSource.MANUAL);
    }
}
