package com.tencent.gamejoy.ui.channel.mine;

import android.widget.ListView;

import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator;

/**
 * A list's pull-down refresh and its load-more both end in onRefresh; the other callbacks of the
 * list are not needed.
 */
abstract class ListRefreshListener implements OnRefreshListener {

    public abstract void onRefresh(PullToRefreshBase<ListView> refreshView);

    @SuppressWarnings("unchecked")
    @Override
    public void onRefreshPrepare(PullToRefreshBase refreshView) {
        onRefresh((PullToRefreshBase<ListView>) refreshView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoading(PullToRefreshBase refreshView) {
        onRefresh((PullToRefreshBase<ListView>) refreshView);
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullProgress(PullToRefreshBase refreshView, boolean toLeft) {
    }

    @Override
    public void onStateChange(PullToRefreshBase refreshView, boolean toLeft, byte state, RefreshBaseIndicator indicator) {
    }

    @Override
    public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData) {
    }

    @Override
    public void onLoadMoreReady(PullToRefreshBase pulltoRefreshView) {
    }

    @Override
    public void onPullEvent(byte object, RefreshBaseIndicator indicator) {
    }
}
