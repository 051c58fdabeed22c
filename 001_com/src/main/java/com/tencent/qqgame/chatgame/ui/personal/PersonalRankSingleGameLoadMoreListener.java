/*
 * Load-more listener for the single-game ranking list that asks the layout for the next page of
 * the selected mode, using the cursor the observer last stored.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;

class PersonalRankSingleGameLoadMoreListener
        implements QQGamePullToRefreshListView.OnLoadMoreListener {

    final PersonalRankSingleGameListLayout layout;

    PersonalRankSingleGameLoadMoreListener(PersonalRankSingleGameListLayout obj) {
        layout = obj;
    }

    /**
     * Nothing happens here; paging is driven from onLoadMoreRequested.
     */
    @Override
    public void onLoadMore(QQGamePullToRefreshListView pullToRefreshListView) {

    }

    @Override
    public boolean onLoadMoreRequested(QQGamePullToRefreshListView pullToRefreshListView, QQGamePullToRefreshListView.EventSource event) {
        layout.requestRank(layout.gameBean.gameModel.modeId, layout.cursor);
        return true;
    }
}
