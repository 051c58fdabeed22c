package com.tencent.gamejoy.ui.somegame.activity;

import com.tencent.gamejoy.business.somegame.FindGameManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

/**
 * The list's footer asks FindGameManager for the next page; the result comes back as a FindGame
 * event to the activity.
 */
class CompetitiveGameLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {
    final CompetitiveGameListActivity activity;

    CompetitiveGameLoadMoreListener(CompetitiveGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, QQGamePullToRefreshListView.EventSource source) {
        FindGameManager.getInstance().loadNextPage();
        return true;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView view) {
    }
}
