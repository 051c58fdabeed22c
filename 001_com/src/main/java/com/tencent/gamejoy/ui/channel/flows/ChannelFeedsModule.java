/*
 * Runs the feed list of one channel: it owns a FeedsManager that loads feeds and reports back
 * through IFeedView, and a ChannelFeedsAdapter that shows them. onCreate must come first; it
 * builds the manager, click listener and adapter, starts a sync, and subscribes to five event
 * sources, while onDestroy unsubscribes and releases the manager. onNotify turns delete, report,
 * pin, mute, publish, detail and like events into changes on the manager's feed list, then pushes
 * that list back into the adapter or just redraws it. The refreshed flag keeps a cached list from
 * replacing one that was already loaded.
 */
package com.tencent.gamejoy.ui.channel.flows;

import PindaoProto.TPindaoPublishRsp;
import PindaoProto.TReportPindaoTopicRsp;

import android.os.Bundle;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.feeds.FeedsManager;
import com.tencent.gamejoy.business.channel.feeds.detail.GameRecommandInfo;
import com.tencent.gamejoy.business.channel.publish.ChannelFakeFeedsManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.protocol.business.AddPindaoTopicTopRequest;
import com.tencent.gamejoy.protocol.business.CancelPindaoTopicTopRequest;
import com.tencent.gamejoy.protocol.business.ChannelPublishRequest;
import com.tencent.gamejoy.protocol.business.DeletePinDaoTopicRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalDisplayActivity;
import com.tencent.gamejoy.ui.channel.praise.PraiseHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.List;

public class ChannelFeedsModule extends UIModule implements Observer,
		IFeedView
{
	static final String LOG_TAG = ChannelFeedsModule.class.getSimpleName();
	private FeedsManager feedsManager;
	private ChannelFeedsAdapter adapter;
	private ChannelFeedItemClickListenerImpl itemClickListener;
	/**
	 * Events whose channel id differs from this one are ignored, so several modules can listen at
	 * once.
	 */
	private long channelId;
	/**
	 * Becomes true on the first onFeedsLoaded; from then on showCachedFeeds is ignored.
	 */
	private boolean refreshed = false;

	public ChannelFeedsModule(BaseFragment fragment, long channelId)
	{
		super(fragment);
		this.channelId = channelId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The manager gets this module as its IFeedView, so its results come back through
		// onFeedsLoaded, onFeedsAppended and showCachedFeeds.
		feedsManager = new FeedsManager(this, channelId);
		itemClickListener = new ChannelFeedItemClickListenerImpl(getActivity());
		// Built with cardMode 0, cardSource 0 and no showcase listener.
		adapter = new ChannelFeedsAdapter(getActivity(), 0, 0, itemClickListener);
		feedsManager.syncFeeds();
		finishRefreshWithHint(false);
		// The numbers after each source name are the event.what codes that onNotify handles for
		// that source.
		EventCenter.getInstance().addUIObserver(this, "ChannelHomePage", 1);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 17, 18, 5,
				6, 11, 12, 19, 20, 21, 22, 23, 24, 25);
		EventCenter.getInstance().addUIObserver(this, "ChannelPublish", 4, 2, 1);
		EventCenter.getInstance().addUIObserver(this, "ChannelDetail", 3, 1, 2,
				4);
		EventCenter.getInstance().addUIObserver(this, "channel_feeds", 1, 2, 4,
				3, 5);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Unsubscribes before releasing the manager so that no later event reaches a released
		// manager.
		EventCenter.getInstance().removeObserver(this);
		feedsManager.release();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		ALog.debug(LOG_TAG, "onPause");
		// Each pause tells PraiseHelper to send all the praise it holds.
		PraiseHelper.getInstance().sendAllPraise();
	}

	public ChannelFeedsAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void reload()
	{
		// Asks the manager for a fresh load, then reports a stats event for page "1".
		feedsManager.refresh();
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "1",
				"200", "4");
	}

	/**
	 * When more pages exist, this starts loading them and reports the page number as feed count /
	 * 10 + 1, so 25 feeds report page 3. The result is read again from the manager after the
	 * request starts.
	 */
	@Override
	public boolean hasMoreData()
	{
		if (feedsManager.hasMorePages())
		{
			feedsManager.reloadCurrentPage();
			int pageIndex = feedsManager.getFeeds().size() / 10 + 1;
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1,
					String.valueOf(pageIndex), "200", "4");
		}
		return feedsManager.hasMorePages();
	}

	@Override
	public void onFeedsLoaded(List<IFlowData> feeds, boolean hasMore)
	{
		DLog.debug("Aston", "feed size:" + feeds.size() + "hasmore:" + hasMore);
		refreshed = true;
		feedsManager.clearCachedFeeds();
		setAdapterData(feeds);
		finishRefresh(true);
		finishRefreshWithHint(hasMore);
	}

	@Override
	public void onFeedsAppended(List<IFlowData> feeds, boolean hasMore)
	{
		DLog.debug("Aston", "feed size:" + feeds.size() + "hasmore:" + hasMore);
		setAdapterData(feeds);
		finishRefresh(true);
		finishRefreshWithHint(hasMore);
	}

	/**
	 * Shows the feed list again after a local change without ending a refresh.
	 */
	public void updateFeeds(List<IFlowData> feeds)
	{
		DLog.debug("Aston", "feed size:" + feeds.size() + "hasmore:" + feedsManager.hasMorePages());
		setAdapterData(feeds);
	}

	@Override
	public void showCachedFeeds(List<IFlowData> feeds)
	{
		DLog.debug("Aston", "refreshed:" + refreshed);
		if (!refreshed)
		{
			adapter.setDatasWithFooters(feeds, false, false);
		}
	}

	private void setAdapterData(List<IFlowData> feeds)
	{
		// Every live list gets the empty placeholder but never the end marker.
		adapter.setDatasWithFooters(feeds, true, false);
	}

	@Override
	public void onNotify(Event event)
	{
		// Events are routed first by source name and then by event.what.
		if ("ChannelHomePage".equals(event.source.name))
		{
			switch (event.what)
			{
				case 1:
					Object[] infos = (Object[]) event.params;
					ChannelHomeInfo homeInfo = (ChannelHomeInfo) infos[0];
					// Home info for another channel is ignored; for this one it goes to the
					// manager, the click listener and the adapter.
					if (homeInfo.channelId == channelId)
					{
						feedsManager.homeInfo = homeInfo;
						if (itemClickListener != null)
						{
							itemClickListener.setHomeInfo(homeInfo);
						}
						if (adapter != null)
						{
							adapter.setChannelHomeInfo(homeInfo);
						}
						DLog.debug("Aston", "ChannelHomeInfo:" + homeInfo);
					}
					break;
			}
		}
		else if ("ChannelInfo".equals(event.source.name))
		{
			DLog.debug("Aston", "ChannelInfo Event, sender:" + event.source.sender);
			switch (event.what)
			{
				// Delete succeeded: params[1] is the request that holds the topic id. The feed is
				// removed and the list shown again, with a toast only while the page is in the
				// foreground.
				case 5:
				{
					Object[] params = (Object[]) event.params;
					DeletePinDaoTopicRequest request = (DeletePinDaoTopicRequest) params[1];
					long topicId = request.topicId;
					feedsManager.removeFeed(topicId);
					updateFeeds(feedsManager.getFeeds());
					if (isForeground)
					{
						UITools.showToast("删除成功");
					}
					DLog.debug("Aston", "删除成功 TopicId:" + topicId);
					break;
				}
				// Failure cases here and in 12, 18 and 20 take an error message from params[0] and
				// show it.
				case 6:
				{
					Object[] params = (Object[]) event.params;
					String errorMsg = (String) params[0];
					UITools.showToast(errorMsg);
					DLog.debug("Aston", "删除失败 TopicId:" + errorMsg);
					break;
				}
				// Report answer: result 0 shows the success toast, and any other result shows the
				// server's message.
				case 11:
				{
					Object[] params = (Object[]) event.params;
					Object[] paramss = (Object[]) event.params;
					if (paramss != null && paramss.length >= 2)
					{
						if (paramss[1] != null
								&& paramss[1] instanceof TReportPindaoTopicRsp)
						{
							TReportPindaoTopicRsp rsp = (TReportPindaoTopicRsp) paramss[1];
							if (rsp.result == 0)
							{
								UITools.showToast("举报成功");
							}
							else
							{
								UITools.showToast(rsp.message);
							}
						}
					}
					break;
				}
				case 12:
				{
					Object[] params = (Object[]) event.params;
					String errorMsg = (String) params[0];
					UITools.showToast(errorMsg);
					DLog.debug("Aston", "举报失败TopicId:" + errorMsg);
					break;
				}
				// Pin succeeded: the feed is moved to the top in the manager and the list shown
				// again.
				case 17:
				{
					Object[] params = (Object[]) event.params;
					AddPindaoTopicTopRequest request = (AddPindaoTopicTopRequest) params[1];
					long topicId = request.topicId;
					UITools.showToast("置顶成功");
					DLog.debug("Aston", "置顶成功 TopicId:" + topicId);
					feedsManager.moveFeedToTop(topicId);
					updateFeeds(feedsManager.getFeeds());
					break;
				}
				case 18:
				{
					Object[] params = (Object[]) event.params;
					String errorMsg = (String) params[0];
					UITools.showToast(errorMsg);
					DLog.debug("Aston", "置顶失败 TopicId:" + errorMsg);
					break;
				}
				// Unpin succeeded: the manager clears the pinned state and the list is shown
				// again.
				case 19:
				{
					UITools.showToast("取消置顶成功");
					Object[] params = (Object[]) event.params;
					CancelPindaoTopicTopRequest request = (CancelPindaoTopicTopRequest) params[1];
					long topicId = request.topicId;
					DLog.debug("Aston", "取消置顶成功 TopicId:" + topicId);
					feedsManager.unsetFeedMoveTop(topicId);
					updateFeeds(feedsManager.getFeeds());
					break;
				}
				case 20:
				{
					Object[] params = (Object[]) event.params;
					String errorMsg = (String) params[0];
					UITools.showToast(errorMsg);
					DLog.debug("Aston", "取消置顶失败 TopicId:" + errorMsg);
					break;
				}
				// Mute and unmute (23) take the author id from params[1] and only update the
				// manager; no list refresh is pushed here.
				case 21:
				{
					Object[] params = (Object[]) event.params;
					long authorId = (Long) params[1];
					feedsManager.setAuthorForbidden(authorId, true);
					break;
				}
				// Mute and unmute failures (24) show the text in params[1].
				case 22:
				{
					UITools.showToast("禁言失败:" + ((Object[]) event.params)[1]);
					DLog.error("Aston", "禁言失败:");
					break;
				}
				case 23:
				{
					Object[] params = (Object[]) event.params;
					long authorId = (Long) params[1];
					feedsManager.setAuthorForbidden(authorId, false);
					break;
				}
				case 24:
				{
					UITools.showToast("取消禁言失败:" + ((Object[]) event.params)[1]);
					DLog.error("Aston", "取消禁言失败:");
					break;
				}
				// Asks the manager to update its feeds asynchronously.
				case 25:
				{
					feedsManager.updateFeedsAsync();
					break;
				}

			}

		}
		else if ("ChannelPublish".equals(event.source.name))
		{
			switch (event.what)
			{
				case 1:
				{
					if (adapter != null)
					{
						Object[] params = (Object[]) event.params;
						if (params == null || params.length < 2
								|| params[0] == null)
						{
							break;
						}
						ChannelPublishRequest request = (ChannelPublishRequest) params[0];
						if (request == null)
						{
							break;
						}
						ChannelPublishMsg pubMg = request.publishMsg;
						if (pubMg == null)
						{
							break;
						}
						if (pubMg.pindao_id != this.channelId)
						{
							break;
						}
						TPindaoPublishRsp rsp = (TPindaoPublishRsp) params[1];
						if (rsp != null)
						{
							ChannelFeed feed = feedsManager
									.findFeed(pubMg.nativePubId);
							if (null != feed && feed.fakePubFeed)
							{
								feed.feedId = pubMg.topic_id;
								feed.fakePubFeed = false;
								feed.fakePubFeedState = 2;
								feed.shareUrl = pubMg.shareUrl;
								feed.gameAre = pubMg.gameareainfo;
								feed.level = pubMg.lelve;
								feed.isAuthorAdmin = pubMg.isManager;
								feed.publishTime = ChannelPublishMsg
										.generateNativePubId();
								if (pubMg.medalurl != null
										&& pubMg.medalurl.size() > 0)
								{
									feed.medal = new String[]
									{ pubMg.medalurl.get(0) };
								}
								if (feed.getType() == 8
										&& feed.extraInfo != null
										&& feed.extraInfo instanceof GameRecommandInfo)
								{
									((GameRecommandInfo) feed.extraInfo).unitBaseInfo = pubMg.sGameinfo;
								}
							}
							// The feed object was changed in place, so a redraw is enough and the
							// list is not rebuilt.
							adapter.notifyDataSetChanged();

							// A medal screen opens only when the response carries a medal id other
							// than -1 and the publish type is not 2.
							if (rsp.medalInfo.medalId != -1
									&& request.publishInfo.publishType != 2)
							{
								ChannelMedalDisplayActivity.start(getActivity(),
										rsp.medalInfo.medalId, 0);
							}
						}
					}
					break;
				}
				case 2:
				{
					if (adapter != null)
					{
						Object[] params = (Object[]) event.params;
						ChannelPublishMsg pubMg = (ChannelPublishMsg) params[0];
						if (pubMg == null)
						{
							break;
						}
						if (pubMg.pindao_id != this.channelId)
						{
							break;
						}
						// 更新本地缓存feed的状态
						ChannelFeed feed = feedsManager
								.findFeed(pubMg.nativePubId);
						if (null != feed && feed.fakePubFeed)
						{
							feed.fakePubFeedState = 1;
							pubMg.feedPublishState = 1;
						}

						ChannelFakeFeedsManager.getInstance()
								.addOrUpdateFeed(pubMg);

						adapter.notifyDataSetChanged();
					}
					break;
				}
				case 4:
				{
					if (adapter != null)
					{
						Object[] params = (Object[]) event.params;
						ChannelPublishMsg pubMg = (ChannelPublishMsg) params[0];
						if (pubMg == null)
						{
							break;
						}
						if (pubMg.pindao_id != this.channelId)
						{
							break;
						}
						// 把publishedInfo 转换成假feed放到list中
						ChannelFeed feed = pubMg.generaFakeChannelFeed();
						if (null != feedsManager
								&& null != feedsManager.homeInfo)
						{
							feed.channelCreatorUid = feedsManager.homeInfo.creatorId;
						}

						// 保存发表信息
						ChannelFakeFeedsManager.getInstance()
								.addOrUpdateFeed(pubMg);

						ChannelFeed tempFeed = feedsManager
								.findFeed(pubMg.nativePubId);
						if (null != tempFeed && tempFeed.fakePubFeed)
						{
							break;
						}
						List<IFlowData> originData = feedsManager.getFeeds();
						// 插入到置顶feed之后，全部置顶时插入到最前
						int addIndex = 0;
						for (int i = 0, len = originData.size(); i < len; i++)
						{
							if (((ChannelFeed) originData.get(i)).isMoveTop())
							{
								continue;
							}
							addIndex = i;
							break;
						}
						originData.add(addIndex, feed);
						setAdapterData(originData);
					}
					break;
				}
			}
		}
		else if ("ChannelDetail".equals(event.source.name))
		{
			// Every ChannelDetail code does the same thing: an asynchronous feed update, then a
			// redraw.
			switch (event.what)
			{
				case 1:
					feedsManager.updateFeedsAsync();
					adapter.notifyDataSetChanged();
					break;
				case 2:
					feedsManager.updateFeedsAsync();
					adapter.notifyDataSetChanged();
					break;
				case 3:
					feedsManager.updateFeedsAsync();
					adapter.notifyDataSetChanged();
					break;
				case 4:
					feedsManager.updateFeedsAsync();
					adapter.notifyDataSetChanged();
					break;
			}
		}
		else if ("channel_feeds".equals(event.source.name))
		{
			switch (event.what)
			{
				// Codes 1 and 2 ask the manager to load the given feed again by its id as a
				// string.
				case 1:
				case 2:
				{
					Object[] params = (Object[]) event.params;
					ChannelFeed feed = (ChannelFeed) params[0];
					feedsManager.scheduleLoad(String.valueOf(feed.feedId));
					break;
				}
				// Liked (4) or unliked (3): the feed found by id in params[0] has its like flag
				// and count changed; an unknown id is ignored.
				case 4:
				{
					Object[] params = (Object[]) event.params;
					long feedId = (Long) params[0];
					ChannelFeed feed = feedsManager.findFeed(feedId);
					if (feed == null)
					{
						break;
					}
					feed.isLiked = true;
					feed.supportNum++;
					updateFeeds(feedsManager.getFeeds());
					break;
				}
				case 3:
				{
					Object[] params = (Object[]) event.params;
					long feedId = (Long) params[0];
					ChannelFeed feed = feedsManager.findFeed(feedId);
					if (feed == null)
					{
						break;
					}
					feed.isLiked = false;
					feed.supportNum--;
					updateFeeds(feedsManager.getFeeds());
					break;
				}
				// Removes the feed in params[0] and shows the list again.
				case 5:
				{
					Object[] params = (Object[]) event.params;
					ChannelFeed feed = (ChannelFeed) params[0];
					feedsManager.removeFeed(feed.feedId);
					updateFeeds(feedsManager.getFeeds());
					break;
				}
			}
		}
	}

	@Override
	public void dispatchEvent(Object event)
	{
		// Any object that is not an Event throws ClassCastException here.
		Event e = (Event) event;
		onNotify(e);
	}

	@Override
	public Object getContent()
	{
		// The module's content is its adapter.
		return getAdapter();
	}

}
