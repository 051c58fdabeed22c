package com.tencent.gamejoy.ui.somegame.activity;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.business.camp.CampGameManager;

/**
 * Pulling the list down asks CampGameManager for the recent games again.
 */
class RecentPlayedGameRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final RecentPlayedGameActivity activity;

    RecentPlayedGameRefreshListener(RecentPlayedGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        CampGameManager.getInstance().requestRecentGames();
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
    }
}
