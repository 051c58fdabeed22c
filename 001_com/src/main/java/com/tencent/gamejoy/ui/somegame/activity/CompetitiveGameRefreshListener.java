package com.tencent.gamejoy.ui.somegame.activity;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.business.somegame.FindGameManager;

/**
 * Pulling the list down asks FindGameManager for the games again from the first page.
 */
class CompetitiveGameRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final CompetitiveGameListActivity activity;

    CompetitiveGameRefreshListener(CompetitiveGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        FindGameManager.getInstance().refreshGames();
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
    }
}
