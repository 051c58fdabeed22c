/*
 * Builds a floating panel of group charts with three tabs, each one a page in a ViewPager that
 * shows its own pull-to-refresh list, stored in chartViews by chart type. The constructor adds the
 * types 2, 1 and 3 in that order, builds the tabs and lists, selects the starting tab, and
 * registers an observer with DataModel that endPanel removes. The first time a tab is shown,
 * refreshCurrentChart fills its list from DataModel's cached responses through fillChartData. It
 * asks the server through requestChartData only when that leaves the list empty. Pull gestures
 * call requestChartData again, with an empty context to reload or the list's next-page context to
 * append.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import BelbeRa.TGroupChartInfo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupListLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartByPageResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.widget.TotalTabLayout;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupChartLayout extends BaseFloatPanel implements GangroupPageInterface,
		GroupChartBriefAdapter.CategoryListener, PullToRefreshBase.OnRefreshListener2 {
	private static final String TAG = GroupChartLayout.class.getSimpleName();

	private PaperAdapter paperAdapter;
	private ViewPager viewPager;
	TotalTabLayout tabLayout;
	/**
	 * Keyed by chart type (2, 1, 3), not by tab index; chartTypes maps a tab index to the type key
	 * used here.
	 */
	SparseArray chartViews;
	/**
	 * Set in initTabsAndPager to the number of tabs; setCurrentTab and onTabSelected use it as the
	 * upper bound.
	 */
	private int pageCount;
	/**
	 * Type of the selected tab; onTabSelected overwrites it on every tab change.
	 */
	private int chartType = -1;

	/**
	 * Maps a game package name to a list of GameModelBean entries, each with a distinct
	 * subChartId; filterVisibleCharts rebuilds it and onCategoryClick passes one list on.
	 */
	private HashMap gameModelsByPkg = new HashMap();
	/**
	 * The order of this list fixes tab positions and pager positions alike.
	 */
	private List chartTypes;

	public GroupChartLayout(Context context, int chartType) {
		super(context);
		// Type 4 opens on the type 2 tab; any other type missing from chartTypes lands on index 0
		// through indexOfChartType.
		this.chartType = chartType == 4 ? 2 : chartType;
		chartTypes = new ArrayList(3);
		chartTypes.add(new GroupChartTypeBean(2, getContext().getResources().getString(R.string.chatplug_groupchart_score)));
		chartTypes.add(new GroupChartTypeBean(1, getContext().getResources().getString(R.string.chatplug_groupchart_hot)));
		chartTypes.add(new GroupChartTypeBean(3, getContext().getResources().getString(R.string.chatplug_groupchart_money)));

		// Created before initView because initTabsAndPager fills it.
		chartViews = new SparseArray(chartTypes.size());
		initView();
	}

	/**
	 * An unknown type selects index 0; nothing happens if that tab is already current.
	 */
	public void selectChartType(int chartType) {
		setCurrentTab(indexOfChartType(chartType), false);
	}

	@Override
	protected void onNewIntent(FloatViewIntent intent) {
		super.onNewIntent(intent);
	}

	public void initView() {
		this.setTitleRes(R.string.chatplug_groupchart_title);

		// title
		setTitleMode(2);
		this.setCloseVisible(View.GONE);

		// content layout
		this.setContentView(R.layout.chatplug_groupchart_main);
		initTabsAndPager();

		GroupListLayout.addTitleIcon(this);

		// Kept in a field so endPanel can unregister the same instance.
		observer = new GroupChartLayoutObserver(this);
		DataModel.getInstance(getContext()).registerObserver(observer);
	}

	private GroupChartObserver observer;

	/**
	 * Rebuilds gameModelsByPkg from every chart, grouping by gamePkgName and dropping repeated
	 * subChartIds. It returns only the charts whose showFlag is 1, so hidden charts still add
	 * their models. For example, two charts of one package with subChartId 5 give that package a
	 * single entry.
	 */
	ArrayList filterVisibleCharts(ArrayList tmpCharts) {
		ArrayList correctCharts = new ArrayList();
		gameModelsByPkg.clear();
		for (TGroupChartInfo chart : (ArrayList<TGroupChartInfo>) tmpCharts) {
			ArrayList properGameList = (ArrayList) gameModelsByPkg.get(chart.gamePkgName);
			if (properGameList == null) {
				properGameList = new ArrayList();
				gameModelsByPkg.put(chart.gamePkgName, properGameList);
			}

			// Linear search per chart, so the cost grows with the number of models in one package.
			boolean found = false;
			for (GameModelBean temp : (ArrayList<GameModelBean>) properGameList) {
				if (temp.modeId == chart.subChartId) {
					found = true;
					break;
				}
			}
			if (!found)
				properGameList.add(new GameModelBean(chart.subChartId, chart.chartSubName));

			if (chart.showFlag == 1)
				correctCharts.add(chart);
		}
		return correctCharts;
	}

	@Override
	public void endPanel() {
		super.endPanel();

		DataModel.getInstance(getContext()).unregisterObserver(observer);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initTabsAndPager() {
		// view flipper
		viewPager = (ViewPager) this.findViewById(R.id.tab_content_viewflipper);

		tabLayout = (TotalTabLayout) this.findViewById(R.id.tab_custom);
		String[] tabNames = new String[chartTypes.size()];
		for (int i = 0; i < tabNames.length; i++)
			tabNames[i] = ((GroupChartTypeBean) chartTypes.get(i)).title;
		tabLayout.setTabs(getContext(), tabNames);
		pageCount = tabNames.length;

		// The tag holds the tab index that TabClickListener reads back.
		for (int i = 0; i < pageCount; i++) {
			View tab = tabLayout.getTabView(i);
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(new TabClickListener());

			GroupChartListView listView = null;
			// Type 2 and type 3 share a layout and GroupChartBriefAdapter but get different
			// listeners; only type 2 gets the category listener and only type 3 gets the page
			// interface.
			switch (((GroupChartTypeBean) chartTypes.get(i)).type) {
			case 2:
				listView = (GroupChartListView) View.inflate(getContext(),
						R.layout.chatplug_groupchart_listview, null);
				GroupChartBriefAdapter adapter = new GroupChartBriefAdapter(getContext());
				adapter.setAvatarClickListener(new ChartAvatarClick05Listener(this));
				adapter.setReportType(1142);
				adapter.setGameId(1143);
				listView.getRefreshableView().setAdapter(adapter);
				adapter.setCategoryListener(this);
				break;
			// The type 1 list installs its own adapter, so none is set here.
			case 1:
				listView = (GroupChartListView) View.inflate(getContext(),
						R.layout.chatplug_groupchart_listview_withtops, null);
				((GroupChartListViewWithTops) listView).setClickItemStaticsId(1145);
				((GroupChartListViewWithTops) listView).setClickAvatarListener(new ChartAvatarClick07Listener(this));
				break;
			case 3:
				listView = (GroupChartListView) View.inflate(getContext(),
						R.layout.chatplug_groupchart_listview, null);
				adapter = new GroupChartBriefAdapter(getContext());
				adapter.setPageInterface(this);
				adapter.setAvatarClickListener(new ChartAvatarClick10Listener(this));
				adapter.setReportType(1155);
				adapter.setGameId(1147);
				listView.getRefreshableView().setAdapter(adapter);
				break;
			}

			listView.setOnRefreshListener(this);

			listView.setChartType((GroupChartTypeBean) chartTypes.get(i));
			// Stored by type so fillChartData and PaperAdapter can find the view from a type.
			chartViews.put(((GroupChartTypeBean) chartTypes.get(i)).type, listView);
		}

		paperAdapter = new PaperAdapter();
		viewPager.setAdapter(paperAdapter);
		viewPager.setOnPageChangeListener(new GroupChartPageChangeListener(
				this));

		// The starting tab is set in this order: indicator, tab state and report, then the pager
		// without animation, then the first data load.
		int index = indexOfChartType(chartType);
		tabLayout.moveIndicatorTo(index);
		onTabSelected(index);
		viewPager.setCurrentItem(index, false);
		refreshCurrentChart(index);
	}

	/**
	 * Hands out the list views built in initTabsAndPager, turning a pager position into a type key
	 * through chartTypes.
	 */
	public class PaperAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return chartViews.size();
		}

		@Override
		public Object instantiateItem(View pager, int position) {
			View view = (View) chartViews.get(((GroupChartTypeBean) chartTypes.get(position)).type);
			((ViewPager) pager).addView(view);
			return view;
		}

		/**
		 * Removes the same view instantiateItem added; the view stays in chartViews for reuse.
		 */
		@Override
		public void destroyItem(View pager, int position, Object view) {
			((ViewPager) pager).removeView((View) chartViews.get(((GroupChartTypeBean) chartTypes.get(position)).type));
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Works because instantiateItem returns the page view itself as its key.
			return view == obj;
		}
	}

	public class TabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int tabIndex = ((Integer) (v.getTag())).intValue();
			setCurrentTab(tabIndex, true);
		}
	}


	/**
	 * Clears every tab before selecting one, so exactly one tab is marked. It stores the tab's
	 * type in chartType and sends a report whose code depends on that type.
	 */
	final void onTabSelected(int index) {
		for (int i = 0; i < pageCount; i++) {
			tabLayout.setTabSelected(i, false);
		}
		tabLayout.setTabSelected(index, true);

		chartType = ((GroupChartTypeBean) chartTypes.get(index)).type;
		switch (chartType) {
		case 2:
			ReportAgent.init(1141, getContext());
			ReportAgent.reportNewDopAction(this.title, getReportId(),
					"03", 1, "200", "");
			break;
		case 1:
			ReportAgent.init(1144, getContext());
			ReportAgent.reportNewDopAction(this.title, getReportId(),
					"06", 1, "200", "");
			break;
		case 3:
			ReportAgent.init(1146, getContext());
			ReportAgent.reportNewDopAction(this.title, getReportId(),
					"08", 1, "200", "");
			break;
		}
	}

	/**
	 * Works only while the list's first-refresh flag is set, and clears that flag, so each tab
	 * loads at most once through here. Because of short-circuiting, fillChartData runs only when
	 * the list is empty. A server request follows only if the cache also leaves the list empty.
	 * Otherwise a GroupChartListRefreshTask is posted with a delay of 1000 ms.
	 */
	final void refreshCurrentChart(int index) {
		GroupChartListView listView = (GroupChartListView) chartViews.get(((GroupChartTypeBean) chartTypes.get(index)).type);
		if (listView.initEmptyView()) {
			listView.setIsFirstRefresh(false);
			if (listView.getDataCount() == 0
					&& fillChartData(listView.getChartType().type)) { //确认是第一次刷新, 无缓存数据
				DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
				requestChartData(listView.getChartType().type, "");
			} else {
				uiHandler.postDelayed(new GroupChartListRefreshTask(this, listView), 1000);
			}
		}
	}

	/**
	 * Ignores the current index and any index outside 0 to pageCount - 1.
	 */
	protected void setCurrentTab(int index, final boolean isSmooth) {
		if (index == tabLayout.getcurrentIndex()
				|| index < 0 || index > pageCount - 1) {
			return;
		}

		onTabSelected(index);
		viewPager.setCurrentItem(index, isSmooth);
	}

	/**
	 * Returns 0 when the type is missing, so callers always get a valid tab.
	 */
	private int indexOfChartType(int chartType) {
		for (int i = 0; i < chartTypes.size(); i++)
			if (chartType == ((GroupChartTypeBean) chartTypes.get(i)).type)
				return i;
		return 0;
	}

	/**
	 * Copies DataModel's cached response for the type into the list's adapter. Only type 2 is
	 * filtered through filterVisibleCharts, and only type 2 refreshes gameModelsByPkg. It returns
	 * true when the list is still empty afterwards, which includes a missing cache.
	 */
	@SuppressWarnings("unchecked")
	private boolean fillChartData(int chartType) {
		GroupChartListView chartListView = (GroupChartListView) chartViews.get(chartType);

		switch (chartType) { 
		case 2:
			GetGroupBriefChartByPageResponse response = DataModel.getInstance(getContext())
					.getGroupBriefChart(2);
			if (response != null && response.mRsp != null && response.mRsp.groupChartInfoList != null) {
				HeaderViewListAdapter mHeaderAdapter = (HeaderViewListAdapter) chartListView
						.getRefreshableView().getAdapter();
				GroupChartBriefAdapter adapter = (GroupChartBriefAdapter) (mHeaderAdapter
						.getWrappedAdapter());
				ArrayList visibleCharts = filterVisibleCharts(response.mRsp.groupChartInfoList);
				adapter.setDatas(visibleCharts);
			}
			break;
		case 1:
			GetGroupChartResponse response2 = DataModel.getInstance(getContext()).getGroupChart(1);
			if (response2 != null && response2.mRsp != null && response2.mRsp.groupInfos != null) {
				// Entries after the first three get a fixed averageScore text, which
				// GroupChartListViewWithTops shows as the sub-score of the ordinary rows.
				if (response2.mRsp.groupInfos.size() > 3) {
					for (int i = 3, c = response2.mRsp.groupInfos.size(); i < c; i++)
						response2.mRsp.groupInfos.get(i).averageScore = "活跃值";
				}
				((GroupChartListViewWithTops) chartListView).setData(response2.mRsp.groupInfos);
			}
			break;
		case 3: {
			GetGroupBriefChartByPageResponse response3 = DataModel.getInstance(getContext())
					.getGroupBriefChart(3);
			if (response3 != null && response3.mRsp != null && response3.mRsp.groupChartInfoList != null) {
				HeaderViewListAdapter mHeaderAdapter = (HeaderViewListAdapter) chartListView
						.getRefreshableView().getAdapter();
				GroupChartBriefAdapter adapter = (GroupChartBriefAdapter) (mHeaderAdapter.getWrappedAdapter());
				// Type 3 data is set unfiltered and leaves gameModelsByPkg unchanged.
				adapter.setDatas(response3.mRsp.groupChartInfoList);
			}
			break;
		}
		}

		return chartListView.getDataCount() == 0;
	}

	/**
	 * 向server请求同步数据
	 * 
	 * @param nextPageContext
	 */
	private void requestChartData(int chartType, String nextPageContext) {
		// An empty nextPageContext asks for the first page and a non-empty one for the next page.
		// Types 2 and 3 go through setGroupChartName and type 1 through updateGroupChart. Any
		// other type sends nothing.
		switch (chartType) { 
		case 2:
			DataModel.getInstance(getContext()).setGroupChartName(
					2, nextPageContext);
			break;
		case 1:
			DataModel.getInstance(getContext()).updateGroupChart(
					1, "", -1, nextPageContext);
			break;
		case 3:
			DataModel.getInstance(getContext()).setGroupChartName(
					3, nextPageContext);
			break;
		}
	}

	/**
	 * Opens a chart for the tapped entry, passing the models that filterVisibleCharts gathered for
	 * its package, then reports a 1-based position. A null entry does nothing.
	 */
	@Override
	public void onCategoryClick(TGroupChartInfo chartInfo, int position) {
		if (chartInfo != null) {
			DataModel.getPlatformFactory().openGroupChart(
					getContext(),
					chartInfo.chartName,
					new GroupChartTypeBean(chartInfo.chartId, getContext().getString(R.string.chatplug_groupchart_score)),
					chartInfo.gamePkgName,
					chartInfo.subChartId,
					(List) gameModelsByPkg.get(chartInfo.gamePkgName));
			ReportAgent.reportNewDopAction(this.title, getReportId(),
					"04", position + 1, "200", "");
		}
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase refreshView) {
	}

	/**
	 * Pull-down reloads from the first page by passing an empty context.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		GroupChartListView listView = (GroupChartListView) refreshView;
		requestChartData(listView.getChartType().type, "");
	}

	/**
	 * Pull-up sends the context last stored in the list, which is only possible while
	 * setNextPageContext has enabled pull-up.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		GroupChartListView listView = (GroupChartListView) refreshView;
		requestChartData(listView.getChartType().type, listView.getNextPageContext());
	}

	@Override
	public String getReportId() {
		return "2032";
	}

	/**
	 * The page title is the same value as the report id.
	 */
	@Override
	public String getPageTitle() {
		return getReportId();
	}

	@Override
	public String registerLifecycleCallbacks() {
		return this.title;
	}

}
