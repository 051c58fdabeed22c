package com.tencent.component.ui.widget.newpulltorefresh;

import android.widget.AbsListView;

/**
 * The scroll listener of a GameJoyPullToRefreshBaseListView's list: passes the scroll on to the
 * listener set on the view and lets the view load more once the end of the list shows.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
    final GameJoyPullToRefreshBaseListView view;

    ListScrollListener(GameJoyPullToRefreshBaseListView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView list, int scrollState) {
        if (view.onScrollListener != null) {
            view.onScrollListener.onScrollStateChanged(list, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view.onScrollListener != null) {
            view.onScrollListener.onScroll(list, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        view.checkAutoLoadMore(firstVisibleItem + visibleItemCount, totalItemCount);
    }
}
