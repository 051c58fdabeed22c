package com.tencent.gamejoy.ui.global.activity;

import android.widget.ListView;

import com.tencent.component.ui.widget.newpulltorefresh.OnRefreshListener;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.ui.widget.newpulltorefresh.RefreshBaseIndicator;

/**
 * Turns the list's refresh callbacks into the activity's: a pull-down refresh reloads the data, a
 * load-more asks for the next page, and each finished load updates the list's mode.
 */
class RefreshListener implements OnRefreshListener {

	RefreshListener(BasePullToRefreshActivity<?> activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onRefreshPrepare(PullToRefreshBase refreshView) {
		activity.onPullDownRefresh((PullToRefreshBase<ListView>) refreshView);
	}

	@Override
	public void onLoading(PullToRefreshBase refreshView) {
		activity.onPullUpLoad((PullToRefreshListView) refreshView);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData) {
		activity.updateRefreshMode((PullToRefreshBase<ListView>) refreshView);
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
	public void onLoadMoreReady(PullToRefreshBase pulltoRefreshView) {
	}

	@Override
	public void onPullEvent(byte object, RefreshBaseIndicator indicator) {
	}

	private final BasePullToRefreshActivity<?> activity;
}
