/*
 * Shows the users who sent hearts to one topic as a pull-to-refresh list, five to a row through
 * ChannelSendHeartListAdapter. onCreate reads the topic id, builds the list and asks
 * ChannelDetailManager for the cached ChannelSendHeartListData of that topic, with this activity
 * as the callback. Replies arrive in onRequestSuccess and onRequestFailed. Action 4 shows the
 * cached page as it is, while each action 28603 page is appended to userInfos and moves nextIndex.
 * userInfos and nextIndex are the paging state, and the refresh and load-more listeners receive
 * this activity as well.
 */
package com.tencent.gamejoy.ui.channel.detail.activitys;

import TelreZo.TUserInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelSendHeartListData;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

//频道详情送心用户列表界面 
public class ChannelSendHeartListActivity extends TActivity
{

	private QQGamePullToRefreshListView pullRefreshList;
	private View footView;
	private ChannelSendHeartListAdapter adapter;
	/**
	 * Paging cursor copied from the last 28603 page. While it is 0, the next page restarts the
	 * list, and -1 turns load-more off.
	 */
	int nextIndex = 0;
	/**
	 * Users gathered across 28603 pages; after each page the adapter is given this same list.
	 */
	List<TUserInfo> userInfos = new ArrayList<TUserInfo>();
	/**
	 * Taken from the topic_id extra, or -1 when the extra is absent; it keys the cache query and
	 * the failure log.
	 */
	long topicId;
	
	//上拉加载翻页监听器
	private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new ChannelSendHeartLoadMoreListener(this);
	//下拉刷新监听器
	private PullToRefreshBase.OnRefreshListener refreshListener = new ChannelSendHeartRefreshListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (userInfos != null && userInfos.size() > 0)
		{
			userInfos.clear();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_sendheart_userlist);
		topicId = getIntent().getLongExtra("topic_id", -1L);
		initViews();
		//获取缓存列表
		Selector selector = Selector.create();
		selector.where(ChannelSendHeartListData.TOPIC_ID, "=", topicId);
		// The 4 matches the action that onRequestSuccess treats as the cached result.
		ChannelDetailManager.getInstance().getCacheListAsync(ChannelSendHeartListData.class, null, selector,
				4, ChannelSendHeartListActivity.this);
	}

	private void initViews()
	{
		setTitleText("给TA送心的人");
		pullRefreshList = (QQGamePullToRefreshListView) findViewById(R.id.sendheart_list);
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		pullRefreshList.setPullAnimationEnabled(false);
		pullRefreshList.setEmptyEnabled(false);
		pullRefreshList.setShowViewWhilePull(true);
		pullRefreshList.setShowViewWhileRefreshing(true);

		pullRefreshList.getRefreshableView().setSelector(android.R.color.transparent);
		pullRefreshList.getRefreshableView().setWillNotCacheDrawing(true);
		pullRefreshList.getRefreshableView().setDrawingCacheEnabled(false);

		pullRefreshList.setOnLoadMoreListener(loadMoreListener);
		pullRefreshList.setOnRefreshListener(refreshListener);
		// Enters the refreshing state at once; every success and failure path below calls
		// completeRefresh to end it.
		pullRefreshList.setRefreshing();
		
		adapter = new ChannelSendHeartListAdapter(this);
		footView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_somegame_module_footview, null);
		// The view is added as a header before setAdapter, which ListView required on older
		// platform versions.
		pullRefreshList.getRefreshableView().addHeaderView(footView);
		
		pullRefreshList.getRefreshableView().setAdapter(adapter);

	}
	
	/**
	 * A null or empty list is passed on as null, so the adapter is cleared rather than given an
	 * empty list.
	 */
	private void showUsers(List<TUserInfo> userInfos)
	{
		if (userInfos != null && userInfos.size() > 0)
		{
			adapter.setDatas(userInfos);
		}
		else
		{
			adapter.setDatas(null);
		}
	}
	
	@Override
	protected void onRequestSuccess(int action, Object result, BaseModuleManager.Datas extra)
	{
		switch (action)
		{
		case 4:
		case 28603:
			if (result != null)
			{
				ArrayList<ChannelSendHeartListData> heartDatas = (ArrayList<ChannelSendHeartListData>) result;
				if (heartDatas.size() > 0 && heartDatas.get(0) != null
						&& heartDatas.get(0).userInfoLists.size() > 0)
				{
					// Cursor before this page overwrites it; it decides whether the page restarts
					// the list.
					int nextIndexTmp = nextIndex;
					if (action == 4)
					{
						// Cached users go straight to the adapter and are not added to userInfos,
						// so the first network page replaces them on screen.
						showUsers(heartDatas.get(0).userInfoLists);
					}
					else
					{ //网络请求
						// A page that arrives while the cursor is 0 drops earlier users first, so
						// 20 users followed by such a page of 20 still leave 20 rather than 40.
						if (nextIndexTmp == 0 && userInfos != null
								&& userInfos.size() > 0)
						{
							userInfos.clear();
						}
						nextIndex = heartDatas.get(0).nextIndex;
						userInfos.addAll(heartDatas.get(0).userInfoLists);

						showUsers(userInfos);
		
						pullRefreshList.completeRefresh(true, false, "");
				
						// For example, a page of 20 with nextIndex 20 leaves 20 users and
						// load-more on; a following page of 7 with nextIndex -1 gives 27 users and
						// load-more off.
						if (nextIndex == -1)
							pullRefreshList.completeLoadMore(false, "");
						else
							pullRefreshList.completeLoadMore(true, "点击加载更多");
					}
				}
				else
				{
					// An empty result, from cache or network, ends the refresh and shows no users,
					// except that an empty load-more page keeps the users already gathered.
					pullRefreshList.completeRefresh(true, false, "");
					if (action == 28603 && nextIndex > 0)
					{
						showUsers(userInfos);
						pullRefreshList.completeLoadMore(false, "");
					}
					else
						showUsers((List<TUserInfo>)null);
				}
			}
			else
			{
				// A null result ends the refresh and empties the adapter for either action, while
				// userInfos keeps its users.
				pullRefreshList.completeRefresh(true, false, "");
				showUsers((List<TUserInfo>)null);
			}
			break;
		}

	}
	
	@Override
	protected void onRequestFailed(int action, int resultCode, String msg, BaseModuleManager.Datas extra)
	{
		switch (action)
		{
		case 4:
			// A failed cache read only ends the refresh, and the rows on screen stay.
			pullRefreshList.completeRefresh(true, false, "");
			break;
		case 28603:
			// The adapter is cleared only when no page has been gathered yet, so a failed later
			// page keeps the users already shown.
			if (userInfos != null && userInfos.size() == 0)
			{
				showUsers((List<TUserInfo>)null);
			}
			pullRefreshList.completeRefresh(true, false, "");
			// Past the first page, the load-more footer is turned back on so loading can be tried
			// again.
			if (nextIndex > 0)
				pullRefreshList.completeLoadMore(true, "点击加载更多");
			DLog.error("ChannelSendHeartListActivity", "marlo----拉取送心列表失败!" + " resultCode=" + resultCode + ",topicid=" + topicId);
			break;
		}
	}
	
	
	@Override
	public String hasBaseApplication()
	{
		return "1015";
	}

}
