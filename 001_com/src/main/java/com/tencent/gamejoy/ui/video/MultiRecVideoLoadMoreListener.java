/*
 * Pull-to-refresh listener for the multi-recommendation video list; a load-more gesture calls the
 * activity's loadVideos(false), and the finish callback does nothing.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class MultiRecVideoLoadMoreListener implements
		com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView.OnLoadMoreListener {
	final MultiRecVideoActivity owner;

	MultiRecVideoLoadMoreListener(MultiRecVideoActivity multirecvideoactivity) {
		this.owner = multirecvideoactivity;
	}

	@Override
	public void onLoadMoreFinished(QQGamePullToRefreshListView api) {
	}

	/**
	 * Always returns true, so the list view treats every request as taken.
	 */
	@Override
	public boolean onLoadMoreRequested(QQGamePullToRefreshListView listView,
			QQGamePullToRefreshListView.EventSource eventsource) {
		owner.loadVideos(false);
		return true;
	}
}
