package com.tencent.gamejoy.ui.channel.integralrating;

import android.widget.AbsListView;

/**
 * 记录积分榜列表是否停在顶部，供consumeScroll判断
 */
class ListScrollListener implements AbsListView.OnScrollListener
{
	final ChannelIntegralRankFragment fragment;

	ListScrollListener(ChannelIntegralRankFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		fragment.listAtTop = firstVisibleItem == 0;
	}
}
