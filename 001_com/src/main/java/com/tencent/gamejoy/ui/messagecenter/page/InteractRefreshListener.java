package com.tencent.gamejoy.ui.messagecenter.page;

import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator;
import com.tencent.gamejoy.business.notifycenter.NotifyCenterManager;

/**
 * Pulling down reloads the interaction messages from the start; reaching the end asks for the
 * next ones. The answers come back to the fragment as NotifyCenter events.
 */
class InteractRefreshListener implements OnRefreshListener {
    final InteractMessageFragment fragment;

    InteractRefreshListener(InteractMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
    }

    @Override
    public void onRefreshPrepare(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullProgress(PullToRefreshBase refreshView, boolean toLeft) {
    }

    @Override
    public void onStateChange(PullToRefreshBase refreshView, boolean toLeft, byte state, RefreshBaseIndicator indicator) {
    }

    @Override
    public void onLoading(PullToRefreshBase refreshView) {
        NotifyCenterManager.getInstance().resetAndPull();
    }

    @Override
    public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData) {
    }

    @Override
    public void onLoadMoreReady(PullToRefreshBase pulltoRefreshView) {
        NotifyCenterManager.getInstance().pullMessages();
    }

    @Override
    public void onPullEvent(byte object, RefreshBaseIndicator indicator) {
    }
}
