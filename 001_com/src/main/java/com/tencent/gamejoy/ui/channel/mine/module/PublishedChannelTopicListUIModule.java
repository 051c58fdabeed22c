/*
 * Lists channel topics from created-topic list requests as feed items and reacts to topic delete
 * and report events. onCreate builds a ChannelFeedsAdapter and a MineChannelDataManager, shows
 * cached feeds, and registers with EventCenter for ChannelInfo and ChannelDetail events; these
 * events reach onNotify through handleEvent. reload sends refresh requests and hasMoreData sends
 * load-more requests. 28023 results are appended to feedList and pushed to the adapter, and
 * canRefresh blocks a second refresh until a 28023 success or failure arrives. A delete event
 * removes the matching feeds from feedList.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import PindaoProto.TReportPindaoTopicRsp;

import android.os.Bundle;

import com.tencent.gamejoy.model.ric.IFlowData;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.protocol.business.DeletePinDaoTopicRequest;
import com.tencent.gamejoy.protocol.business.GetUserCreatedChannelTopicListRequest;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedItemClickListenerImpl;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedsAdapter;
import com.tencent.gamejoy.ui.channel.mine.Data.MineChannelDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment的子Module,我发布过的频道主题
 */
public class PublishedChannelTopicListUIModule extends UIModule implements AbsListView.OnScrollListener, Observer {
	private static final String TAG = PublishedChannelTopicListUIModule.class.getSimpleName();
	/**
	 * Collects 28023 pages; reload clears it before a refresh, while load-more results are
	 * appended to it.
	 */
	private ArrayList<ChannelFeed> feedList = new ArrayList<ChannelFeed>();
	private ChannelFeedsAdapter feedsAdapter;
	private boolean canRefresh = true;
	private int page = 0;
	private MineChannelDataManager dataManager;
	private long userUin = 0;
	private ChannelFeedItemClickListenerImpl itemClickListener;

	public PublishedChannelTopicListUIModule(BaseFragment fragment, long uin) {
		super(fragment);
		userUin = uin;
	}

	@Override
	public void handleEvent(Object obj) {
		onNotify((Event) obj);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemClickListener = new ChannelFeedItemClickListenerImpl(getActivity());
		feedsAdapter = new ChannelFeedsAdapter(getActivity(), 2, 1, itemClickListener);
		dataManager = new MineChannelDataManager(getActivity(), this);
		// The cache key comes from a request built from 0 and 5, and the what code 1 passed here
		// is the one onRequestSuccess handles as cached feeds.
		dataManager.loadCache(ChannelFeed.class, new GetUserCreatedChannelTopicListRequest(0, 5).getCacheKey(),
				1, this);
		// ChannelInfo codes 5, 6, 11 and 12 and ChannelDetail codes 1, 2 and 3 are the cases
		// onNotify handles.
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo", 5);
		EventCenter.getInstance().addUIObserver(this, "ChannelInfo",
				6,
				11,
				12);
		EventCenter.getInstance().addUIObserver(this, "ChannelDetail", 3, 1, 2);

	}

	private void updateFeeds(List<ChannelFeed> feeds) {
		// The feeds are copied into an IFlowData list for the adapter; feeds must not be null,
		// since size() is called on it first.
		ArrayList<IFlowData> socialFeeds = new ArrayList<IFlowData>(feeds.size());
		for (ChannelFeed feed : feeds) {
			socialFeeds.add(feed);
		}
		feedsAdapter.setDatas(socialFeeds);
	}

	@Override
	public boolean hasMoreData() {
		DLog.debug(TAG, "onLoadMore" + "");
		if (dataManager != null) {
			// Each call sends a load-more request, and the method returns true whether or not one
			// was sent.
			dataManager.loadMoreCreatedTopics();
			DLog.info(TAG, "SEND LOAD MORE getMoreUserCreatedChannelTopicList REQUEST");
		}

		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void reload() {
		super.reload();
		DLog.debug(TAG, "onRefresh" + "");
		// If a refresh is already pending, this call sends nothing.
		if (canRefresh) {
			canRefresh = false;
			if (feedList != null) {
				feedList.clear();
			}
			dataManager.refreshCreatedTopics();
		}
	}

	public ListAdapter getListAdapter() {
		return this.feedsAdapter;
	}

	@Override
	public Object getContent() {
		return getListAdapter();
	}

	@Override
	protected void onRequestSuccess(int what, Object obj, BaseModuleManager.Datas req) {
		DLog.info(TAG, " CMDID._CMDID_GET_USER_CREATED_TOPIC_LIST_Successs");

		switch (what) {
		case 1:
			// A null or empty cache result leaves the adapter as it is instead of clearing it.
			if ((ArrayList<ChannelFeed>) obj != null && ((ArrayList<ChannelFeed>) obj).size() > 0) {
				updateFeeds((ArrayList<ChannelFeed>) obj);
			}
			break;
		case 28023: {
			// Example: a refresh returns 5 feeds, so feedList holds 5; a load-more then returns 5
			// more, and the adapter gets all 10.
			feedList.addAll((ArrayList<ChannelFeed>) obj);
			updateFeeds(feedList);
			// hasNextPage tells the finished refresh whether more pages can be loaded.
			finishRefreshWithState(true, dataManager.hasNextPage(), "");
			canRefresh = true;
			break;
		}
		}
	}

	@Override
	protected void onRequestFailed(int what, int errorCode, String errorMsg, BaseModuleManager.Datas req) {
		switch (what) {
		case 28023:
			DLog.info(TAG, " CMDID._CMDID_GET_USER_CREATED_TOPIC_LIST:failed" + "  resultcode:" + errorCode
					+ "  resultMsg:" + errorMsg);
			// A failure reports false together with the server message, shows that message as a
			// toast, and unlocks canRefresh.
			finishRefreshWithState(false, dataManager.hasNextPage(), errorMsg);
			UITools.showToast(errorMsg);
			canRefresh = true;
			break;
		}
	}

	@Override
	public void onNotify(Event event) {
		if (event.source.name.equals("ChannelInfo")) {
			switch (event.what) {
			case 6:
				Object[] params = (Object[]) event.params;
				// The first parameter is a string, and it is shown as a toast as it is.
				String topicId = (String) params[0];
				UITools.showToast(topicId);
				DLog.debugValues(TAG, new Object[] { "\u5220\u9664\u5931\u8d25 TopicId:", topicId });
				break;
			case 5:
				params = (Object[]) event.params;
				// The second parameter must be the DeletePinDaoTopicRequest that was sent; its
				// topicId is matched against each feed's feedId.
				DeletePinDaoTopicRequest deletePinDaoTopicRequest = (DeletePinDaoTopicRequest) params[1];
				long succeedPostId = deletePinDaoTopicRequest.topicId;
				removeTopic(succeedPostId);
				UITools.showToast("删除成功");
				finishRefresh(true);
				DLog.debugValues(TAG, new Object[] { "\u5220\u9664\u6210\u529f TopicId:", succeedPostId });
				break;
			case 11:
				params = (Object[]) event.params;
				// A missing or wrong-typed response returns early without a toast.
				if (params == null || params.length < 2 || params[1] == null || !(params[1] instanceof TReportPindaoTopicRsp)) {
					return;
				}

				TReportPindaoTopicRsp rsp = (TReportPindaoTopicRsp) params[1];
				// A result of 0 counts as success; any other result shows the server's message.
				if (rsp.result == 0) {
					UITools.showToast("举报成功");
				} else {
					UITools.showToast(rsp.message);
				}
				break;
			case 12:
				params = (Object[]) event.params;
				String topicIdback = (String) params[0];
				UITools.showToast(topicIdback);
				DLog.debugValues("Kestrel", new Object[] { "举报失败TopicId:", topicIdback });
				break;
			}

		} else if ("ChannelDetail".equals(event.source.name)) {
			// 只读取频道ID，不做其他处理
			switch (event.what) {
			case 1:
				((Long) ((Object[]) event.params)[0]).longValue();
				break;
			case 2:
				((Long) ((Object[]) event.params)[0]).longValue();
				break;
			case 3:
				((Long) ((Object[]) event.params)[0]).longValue();
				break;
			}
		}
	}

	/**
	 * The adapter is rebuilt from feedList alone, so rows that came only from the cache (case 1)
	 * are not kept, and the rebuild runs even when nothing was removed.
	 */
	private void removeTopic(long deleteCollectionId) {
		if (feedList != null) {
			for (int i = 0; i < feedList.size(); i++) {
				if (feedList.get(i).feedId == deleteCollectionId) {
					feedList.remove(i);
				}
			}
		}
		updateFeeds(feedList);
	}

}
