/*
 * Callbacks through which a feed loader gives the view a cached list, a full load or an appended
 * page, with a flag for more pages.
 */
package com.tencent.gamejoy.ui.channel.flows;

import com.tencent.gamejoy.model.ric.IFlowData;

import java.util.List;

public interface IFeedView
{
	/**
	 * 当Fragment有Feed加载完毕时
	 * 
	 * @param feeds
	 *            加载的feed
	 * @param hasMore
	 *            是否还有更多的feed
	 */
	public void onFeedsLoaded(List<IFlowData> feeds, boolean hasMore);

	public void showCachedFeeds(List<IFlowData> list);

	public void onFeedsAppended(List<IFlowData> feeds, boolean hasMore);
}
