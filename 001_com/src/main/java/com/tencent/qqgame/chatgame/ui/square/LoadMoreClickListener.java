/*
 * Click handler for the load-more footer that asks the footer's list view to load more, tagging
 * the request as manual.
 */
package com.tencent.qqgame.chatgame.ui.square;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final QQGamePullToRefreshListView.LoadMoreFooter owner;

    LoadMoreClickListener(QQGamePullToRefreshListView.LoadMoreFooter holder) {
        this.owner = holder;
    }

    @Override
    public void onClick(View v) {
        this.owner.parent.setLoadMore(QQGamePullToRefreshListView.EventSource.MANUAL);
    }
}
