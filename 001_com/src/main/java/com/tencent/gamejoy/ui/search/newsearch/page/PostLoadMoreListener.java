/*
 * Connects the post search list's load-more gesture to PostSearchManager: each load-more request
 * from the list triggers one sendRequest on the shared manager instance, and finishing a load
 * needs no work here.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import com.tencent.gamejoy.business.newsearch.PostSearchManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class PostLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final SearchPostFragment fragment;

    PostLoadMoreListener(SearchPostFragment searchpostfragment) {
        fragment = searchpostfragment;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView ptrListView) {
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView ptrListView, QQGamePullToRefreshListView.EventSource event) {
        // sendRequest takes no arguments, so which page comes next is decided inside the manager.
        PostSearchManager.getInstance().sendRequest();
        return true;
    }
}
