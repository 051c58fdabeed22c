/*
 * Callbacks a PullToRefreshBase sends to a listener as a pull, refresh or load-more goes on; the
 * list view registers its load-more footer as this listener.
 */
package com.tencent.component.ui.widget.newpulltorefresh;

public abstract interface OnRefreshListener
{
	public abstract void onPullStart(PullToRefreshBase refreshView);
	public abstract void onPullEnd(PullToRefreshBase refreshView);
	public abstract void onRefreshPrepare(PullToRefreshBase refreshView);
	public abstract void onPullProgress(PullToRefreshBase refreshView, boolean toLeft);
	public abstract void onStateChange(PullToRefreshBase refreshView, boolean toLeft, byte state, RefreshBaseIndicator indicator);
	public abstract void onLoading(PullToRefreshBase refreshView);
	/**
	 * A false hasMoreData lets an implementation drop its load-more UI.
	 */
	public abstract void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean hasMoreData);
	public abstract void onLoadMoreReady(PullToRefreshBase pulltoRefreshView);
	public abstract void onPullEvent(byte object, RefreshBaseIndicator indicator);
}
