package com.tencent.gamejoy.ui.channel.detail.activitys;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;

/**
 * Pull down: asks for the first page of users again; the reply replaces the list.
 */
class ChannelSendHeartRefreshListener implements PullToRefreshBase.OnRefreshListener
{
	/**
	 * Users asked for per page.
	 */
	static final int PAGE_SIZE = 20;

	final ChannelSendHeartListActivity activity;

	ChannelSendHeartRefreshListener(ChannelSendHeartListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView)
	{
		activity.nextIndex = 0;
		ChannelDetailManager.getInstance().loadSendHeartList(activity.topicId, 0,
				ChannelSendHeartRefreshListener.PAGE_SIZE, activity);
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase refreshView)
	{
		// The list is refilled when the reply reaches the activity; nothing to do here.
	}
}
