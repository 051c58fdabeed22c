/*
 * Requests the next page of recommended friends when the list asks for more. It uses the pageIndex
 * last stored from a 10312 message, and results return through the activity's handler.
 */
package com.tencent.gamejoy.ui.someone;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class RecommendedFriendsLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener {

    final RecommendedFriendsActivity activity;

    RecommendedFriendsLoadMoreListener(RecommendedFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView sender,
            QQGamePullToRefreshListView.EventSource trigger) {
        MainLogicCtrl.friendManager.requestFriendsPage(activity.handler, activity.pageIndex);
        // A request is sent and true returned on every call.
        return true;
    }

    @Override
    public void onLoadMoreFinished(QQGamePullToRefreshListView sender) {
    }

}
