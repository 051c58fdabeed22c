/*
 * Connects the game search list's load-more gesture to GameSearchManager: each load-more request
 * from the list triggers one sendRequest on the shared manager instance, and finishing a load
 * needs no work here.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import com.tencent.gamejoy.business.newsearch.GameSearchManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class GameLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final SearchGameFragment fragment;

    GameLoadMoreListener(SearchGameFragment searchgamefragment) {
        fragment = searchgamefragment;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView ptrListView) {

    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView ptrListView, QQGamePullToRefreshListView.EventSource event) {
        // sendRequest takes no arguments, so which page comes next is decided inside the manager.
        GameSearchManager.getInstance().sendRequest();
        return true;
    }
}
