/*
 * Handles pull-to-refresh on the recommended-friends list: it turns load-more off and requests
 * page 0 through the activity's handler; on completion it passes null to the adapter's setDatas.
 */
package com.tencent.gamejoy.ui.someone;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class RecommendedFriendsRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final RecommendedFriendsActivity activity;

    RecommendedFriendsRefreshListener(RecommendedFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Load-more stays off until a 10312 message re-enables it from the response's isContinue
        // flag.
        this.activity.listView.setLoadMoreEnabled(false);
        MainLogicCtrl.friendManager.requestFriendsPage(this.activity.handler, 0);
    }

    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
        this.activity.adapter.setDatas(null);
    }

}
