package com.tencent.gamejoy.ui.channel.detail.activitys;

import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

/**
 * Bottom of the list: asks for the page that starts at nextIndex; -1 means there is none.
 */
class ChannelSendHeartLoadMoreListener implements QQGamePullToRefreshListView.OnLoadMoreListener
{
	final ChannelSendHeartListActivity activity;

	ChannelSendHeartLoadMoreListener(ChannelSendHeartListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, QQGamePullToRefreshListView.EventSource source)
	{
		if (activity.nextIndex == -1)
		{
			return false;
		}
		ChannelDetailManager.getInstance().loadSendHeartList(activity.topicId, activity.nextIndex,
				ChannelSendHeartRefreshListener.PAGE_SIZE, activity);
		return true;
	}

	@Override
	public void onLoadMoreFinished(QQGamePullToRefreshListView view)
	{
	}
}
