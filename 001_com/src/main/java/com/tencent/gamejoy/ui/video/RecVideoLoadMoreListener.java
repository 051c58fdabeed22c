/*
 * Pull-to-refresh listener for the recommended video list; a load-more gesture calls
 * loadVideos(false) on RecVideoActivity and always returns true.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class RecVideoLoadMoreListener implements
	 QQGamePullToRefreshListView.OnLoadMoreListener {
	final RecVideoActivity owner;

	RecVideoLoadMoreListener(RecVideoActivity recvideoactivity) {
		owner = recvideoactivity;
	}

	@Override
	public void onLoadMoreFinished(QQGamePullToRefreshListView api) {
	}

	@Override
	public boolean onLoadMoreRequested(QQGamePullToRefreshListView listView,
			QQGamePullToRefreshListView.EventSource eventsource) {
		owner.loadVideos(false);
		return true;
	}
}
