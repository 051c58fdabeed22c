/*
 * Builds the ranking list screen from UI modules. onCreate copies the ids and join status from the
 * arguments. onCreateView inflates the layout only once, sets up the pull-to-refresh list and
 * fills moduleList; getModules and getContentView hand these back through the ListModuleFragmentEx
 * overrides. updateLoadMode switches the list mode depending on whether more pages exist.
 * consumeScroll reports listAtTop for the outer pager.
 */
package com.tencent.gamejoy.ui.channel.integralrating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.integralrating.module.ChannelIntegralRankUIModule;
import com.tencent.gamejoy.ui.channel.integralrating.module.ChannelIntegralRatingUserInfoUIModule;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ChannelIntegralRankFragment
 * @Description: 频道积分综合排名详情页面的fragment
 * 
 */
public class ChannelIntegralRankFragment extends ListModuleFragmentEx implements IViewPageScroll
{
	private long userId = 0;
	private long channelId = 0;
	private View rootView;
	private int joinStatus = 0;
	private PullToRefreshListView listView;
	private ChannelIntegralRatingUserInfoUIModule userInfoModule;
	List<UIModule<? extends ListAdapter>> moduleList;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without arguments, the ids and joinStatus stay 0, so only the ranking module gets built.
		if(getArguments() != null)
		{
			Bundle arguments = getArguments();
			userId = arguments.getLong("userId");
			channelId = arguments.getLong("channelId");
			joinStatus = arguments.getInt("joinstatus");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is built once and kept; later calls return the same rootView with its existing
		// modules and list instead of creating new ones.
		if(rootView == null)
		{
			rootView = inflater.inflate(R.layout.activity_me_channel, container, false);
			// 初始化ListView
			listView = (PullToRefreshListView)rootView.findViewById(R.id.somegame_view);
			listView.setMode(1);
			listView.getRefreshableView().setSelector(android.R.color.transparent);
			listView.getRefreshableView().setWillNotCacheDrawing(true);
			listView.getRefreshableView().setDrawingCacheEnabled(false);
			listView.setDefaultEmptyMessage("本月大家还未获得积分，赶快去发帖评论拿积分吧");
			listView.setEmptyViewMode(1);
			moduleList = new ArrayList<UIModule<? extends ListAdapter>>();
			// Modules sit in moduleList in the order they are added: user info first when
			// joinStatus is 1, then the ranking.
			if(joinStatus == 1)
			{
				// 是当前用户的积分详情
				userInfoModule = new ChannelIntegralRatingUserInfoUIModule(this, channelId);
				moduleList.add(userInfoModule);
			}
			ChannelIntegralRankUIModule rankModule = new ChannelIntegralRankUIModule(this, channelId);
			moduleList.add(rankModule);
			listView.setOnScrollListener(new ListScrollListener(this));
			listView.setRefreshing(true);
		}
		// Android throws IllegalStateException when a view that still has a parent is added to
		// another container, so the cached view is detached before it is returned.
		if(rootView.getParent() != null)
		{
			// rootView需要从Parent中remove掉
			ViewGroup parent = (ViewGroup)rootView.getParent();
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void clearData()
	{
	}

	@Override
	public View getContentView()
	{
		// Returns null until onCreateView has run.
		return listView;
	}

	@Override
	public List<UIModule<? extends ListAdapter>> getModules()
	{
		return moduleList;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public String getPageId()
	{
		return userId == MainLogicCtrl.sybLoginManager.getSybId() ? "4002" : "4014";
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void updateLoadMode(boolean hasMore, boolean changed, String errMsg)
	{
		// hasMore selects mode 3, otherwise the list goes back to mode 1, the mode set at
		// creation; changed and errMsg are not used.
		if(hasMore)
		{

			listView.setMode(3);
		}
		else
		{
			listView.setMode(1);
		}
	}

	/**
	 * 列表滑到顶部（ListScrollListener记录）时，下滑交给外层页面
	 */
	boolean listAtTop = true;

	@Override
	public boolean consumeScroll()
	{
		return listAtTop;
	}

}
