/*
 * Load-more callback for the video results list: SearchVideoFragment installs it, and each request
 * asks the VideoSearchManager singleton for another page through sendRequest.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import com.tencent.gamejoy.business.newsearch.VideoSearchManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class VideoLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final SearchVideoFragment fragment;

    VideoLoadMoreListener(SearchVideoFragment searchvideofragment) {
        fragment = searchvideofragment;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView qqgamepulltorefreshlistview) {

    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView qqgamepulltorefreshlistview, QQGamePullToRefreshListView.EventSource eventsource) {
        // Nothing is read back here; the fragment updates the list only from the "VideoSearch"
        // events it observes.
        VideoSearchManager.getInstance().sendRequest();
        return true;
    }
}
