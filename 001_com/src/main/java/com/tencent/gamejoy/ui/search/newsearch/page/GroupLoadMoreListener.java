/*
 * Connects the group search list's load-more gesture to GroupSearchManager: each load-more request
 * from the list triggers one sendRequest on the shared manager instance, and finishing a load
 * needs no work here.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import com.tencent.gamejoy.business.newsearch.GroupSearchManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class GroupLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final SearchGroupFragment fragment;

    GroupLoadMoreListener(SearchGroupFragment searchgroupfragment) {
        fragment = searchgroupfragment;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView ptrListView) {

    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView ptrListView, QQGamePullToRefreshListView.EventSource event) {
        // sendRequest takes no arguments, so which page is fetched next is decided inside the
        // manager.
        GroupSearchManager.getInstance().sendRequest();
        return true;
    }
}
