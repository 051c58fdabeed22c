/*
 * Load-more callback for the user results list: SearchUserFragment installs it, and each request
 * asks the UserSearchManager singleton for another page through sendRequest.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import com.tencent.gamejoy.business.newsearch.UserSearchManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class UserLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final SearchUserFragment fragment;

    UserLoadMoreListener(SearchUserFragment searchuserfragment) {
        fragment = searchuserfragment;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView qqgamepulltorefreshlistview) {

    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView qqgamepulltorefreshlistview, QQGamePullToRefreshListView.EventSource eventsource) {
        // Nothing is read back here; the fragment updates the list only from the "UserSearch"
        // events it observes.
        UserSearchManager.getInstance().sendRequest();
        return true;
    }
}
