/*
 * Floating panel that shows the total personal rankings as two swipeable tabs: score (chart type
 * 0) and money (chart type 1). Each tab is backed by its own GroupChartListView, kept in
 * chartViews by type. Construction builds the tabs, pages and list views, then registers
 * PersonalRankTotalBriefObserver with DataModel; endPanel unregisters it. Page changes reach
 * PersonalRankTotalPageChangeListener, which calls highlightTab and refreshChart. Requests carry
 * the last timestamp stored for the type, and the observer writes the results back into the
 * adapters.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import BelbeRa.TPersonalRankTotalGameBriefInfo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.PersonalRankObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupListLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankTotalBriefListRsp;
import com.tencent.qqgame.chatgame.ui.widget.TotalTabLayout;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 个人游戏排行榜总榜界面
 */
public class PersonalRankTotalBriefListLayout extends BaseFloatPanel implements PullToRefreshBase.OnRefreshListener2 {

	private int tabCount;

	/**
	 * Last server timestamp per chart type. The observer writes it on each successful response and
	 * it is sent with the next request; a type never answered sends 0.
	 */
	SparseArray timestamps = new SparseArray();

	/**
	 * Rebuilt by groupInfosByGame on each grouping. It maps a package name to the distinct game
	 * modes seen for it, and is passed to the score adapter together with its rows.
	 */
	HashMap gameModelsByPackage = new HashMap(); // key -> pkgName

	private ViewPager viewPager;

	TotalTabLayout tabLayout;

	// 当前选中的图表位置
	private int selectedIndex = 0;

	// 分页适配器
	private PaperAdapter pagerAdapter;

	/**
	 * Created at field initialisation, so it already exists when the constructor registers it.
	 */
	private PersonalRankObserver dataObserver = new PersonalRankTotalBriefObserver(this);

	// 图表类型例表
	private List chartTypes = new ArrayList( 2);

	/**
	 * Chart list views keyed by chart type (0 or 1), not by tab index; indexOfChartType and
	 * chartTypes map between the two.
	 */
	SparseArray chartViews;

	/**
	 * chartTypes must be filled and chartViews created before getGroupId, because the tab and page
	 * setup reads both.
	 */
	public PersonalRankTotalBriefListLayout(Context context) {
		super(context);
		chartTypes.add(new GroupChartTypeBean(0, getContext().getResources()
				.getString(R.string.chatplug_groupchart_score)));
		chartTypes.add(new GroupChartTypeBean(1, getContext().getResources()
				.getString(R.string.chatplug_groupchart_money)));
		chartViews = new SparseArray( chartTypes.size());
		getGroupId();
	}

	@Override
	protected void onNewIntent(FloatViewIntent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * 初始化标题、内容布局与数据监听
	 */
	public void getGroupId() {
		// Title and content layout are set first, since the tab and page setup below looks its
		// views up in that layout.
		setTitleRes(R.string.chatplug_groupchart_personal_title);
		setTitleMode(2);
		setCloseVisible(8);
		setContentView(R.layout.chatplug_groupchart_main);

		registerLifecycleCallbacks();
		GroupListLayout.addTitleIcon(this);

		DataModel.getInstance(getContext()).registerObserver(dataObserver);
	}

	@Override
	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
	}

	/**
	 * 创建图表
	 */
	private GroupChartListView createChartView(int chartType, int width, int height) {
		// Each chart gets a freshly inflated list whose adapter is a PersonalBriefAdapter for that
		// chart type.
		GroupChartListView listView = (GroupChartListView) View.inflate(getContext(), R.layout.chatplug_groupchart_listview, null);
		PersonalBriefAdapter adapter = new PersonalBriefAdapter(getContext(), chartType);
		listView.getRefreshableView().setAdapter(adapter);

		return listView;
	}

	/**
	 * 初始化标签页与分页
	 */
	public void registerLifecycleCallbacks() {
		// 若控件多的话，可以使用一个ViewFlipper控件
		viewPager = (ViewPager)findViewById(R.id.tab_content_viewflipper);

		tabLayout = (TotalTabLayout)findViewById(R.id.tab_custom);

		String tabTitles[] = new String[chartTypes.size()];

		for (int i = 0; i < tabTitles.length; ++i) {
			tabTitles[i] = ((GroupChartTypeBean) chartTypes.get(i)).title;
		}

		tabLayout.setTabs(getContext(), tabTitles);

		tabCount = tabTitles.length;

		View.OnClickListener listener = new TabClickListener();

		for(int i = 0; i < tabCount; i++) {
			View tabView = tabLayout.getTabView(i);
			// The tag carries the tab index that TabClickListener reads back in onClick.
			tabView.setTag(i);
			tabView.setOnClickListener(listener);
		}

		// 初始化分页
		for(int i = 0; i < tabCount; i++) {
			GroupChartListView listView = null;
			GroupChartTypeBean bean = (GroupChartTypeBean) chartTypes.get(i);
			switch(bean.type) {
			case 0:
				listView = createChartView(0, -1, -1);
				break;
			case 1:
				listView = createChartView(1, -1, -1);
				break;
			}
			// This layout receives the pull-down and pull-up events and maps them back to a chart
			// type through getChartType.
			listView.setOnRefreshListener( this);
			listView.setChartType(bean);
			chartViews.put( bean.type, listView);
		}

		// 分页适配器
		pagerAdapter = new PaperAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PersonalRankTotalPageChangeListener(this));

		// 获取传递进来的位置
		int startIndex = indexOfChartType(selectedIndex);

		// With selectedIndex 0, indexOfChartType(0) finds type 0 at index 0, so the panel opens on
		// the score tab.
		tabLayout.moveIndicatorTo(startIndex);

		highlightTab(startIndex);

		viewPager.setCurrentItem(startIndex, false);

		// The first chart is loaded here directly rather than through the page change listener.
		refreshChart(startIndex);
	}

	final void highlightTab(int index) {
		for(int i = 0; i < tabCount; i++) {
			tabLayout.setTabSelected(i, false);
		}
		tabLayout.setTabSelected(index, true);
	}

	/**
	 * Loads the chart for a tab index. When the list already has rows, or the cache fills it, only
	 * a refresh animation is posted one second later. When it is still empty, the platform is
	 * opened and the list is requested directly.
	 */
	final void refreshChart(int index) {

		final int type = ((GroupChartTypeBean) chartTypes.get(index)).type;
		GroupChartListView listView = (GroupChartListView) chartViews.get(type);

		if (!listView.initEmptyView()) {
			return;
		}

		listView.setIsFirstRefresh(false);
		if ((listView.getDataCount() != 0) || !fillFromCache(type)) {
			uiHandler.postDelayed(new ChartRefreshTask(this, listView), 1000L);
			return;
		}

		DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);
		requestRankList(type, "");
	}

	/**
	 * Fills the chart's adapter from the total brief response cached under key 0 in DataModel,
	 * grouping the rows first for the score chart. Returns true when the list is still empty
	 * afterwards.
	 */
	private boolean fillFromCache(int type) {
		GroupChartListView listView = (GroupChartListView) chartViews.get(type);

		GetPersonalRankTotalBriefListRsp rsp = DataModel.getInstance(getContext()).getPersonalRank(0);
		if (rsp != null && rsp.mRsp != null && rsp.mRsp.personalRankTotalBriefList != null) {
			HeaderViewListAdapter adapter = (HeaderViewListAdapter)listView.getRefreshableView().getAdapter();
			ArrayList data = rsp.mRsp.personalRankTotalBriefList;
			if (type == 0) {
				data = groupInfosByGame(data);
				PersonalBriefAdapter persionalAdapter = ((PersonalBriefAdapter) adapter.getWrappedAdapter());
				persionalAdapter.updateData(data, gameModelsByPackage);
			} else if (type == 1) {
				PersonalBriefAdapter persionalAdapter = ((PersonalBriefAdapter) adapter.getWrappedAdapter());
				persionalAdapter.updateData(data, null);
			}
		}

		return (listView.getDataCount() == 0);
	}

	/**
	 * Keeps only rows with showFlag 1 and rebuilds gameModelsByPackage with the distinct modes per
	 * package, the first name seen for a mode being kept. For the rows (A, mode 1, flag 1), (A,
	 * mode 1, flag 0) and (A, mode 2, flag 1), the map becomes A to [1, 2] and two rows are
	 * returned. Null or empty input is returned as is and leaves the map untouched.
	 */
	ArrayList groupInfosByGame(ArrayList left) {
		if ((left == null) || (left.size() == 0)) {
			return left;
		}

		ArrayList modelBeans;
		ArrayList result = new ArrayList();

		gameModelsByPackage.clear();

		Iterator iterator = left.iterator();
		while(iterator.hasNext()) {
			TPersonalRankTotalGameBriefInfo info = (TPersonalRankTotalGameBriefInfo) iterator.next();

			modelBeans = (ArrayList) gameModelsByPackage.get( info.gamePkgName);
			if (modelBeans == null) {
				modelBeans = new ArrayList();
				gameModelsByPackage.put( info.gamePkgName, modelBeans);
			}

			boolean find = false;

			Iterator iterator2 = modelBeans.iterator();
			while(iterator2.hasNext()) {
				GameModelBean model = (GameModelBean) iterator2.next();
				if (model.modeId == info.gameMode) {
					find = true;
					break;
				}
			}

			if (find == false) {
				modelBeans.add(new GameModelBean(info.gameMode, info.gameModeName));
			}

			if (info.showFlag == 1) {
				result.add( info);
			}
		}

		return result;
	}

	private void requestRankList(int charType, String nextPageContext) {
		long timeStamp = (Long) timestamps.get( charType, 0L);
		DataModel.getInstance(getContext()).setPersonalRank(charType, timeStamp);
	}

	/**
	 * 分页点击回调
	 * @param index 指定索引
	 */
	protected void selectPage(int index, boolean now) {
		// Ignores taps on the current tab and indices outside 0 to tabCount - 1.
		if ((index != tabLayout.getcurrentIndex()) && (index >= 0) && (index <= tabCount - 1)) {
			highlightTab(index);
			viewPager.setCurrentItem(index, now);
		}
	}

	private int indexOfChartType(int type) {
		for (int i = 0; i < chartTypes.size(); i++) {
			if (type == ((GroupChartTypeBean) chartTypes.get(i)).type) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 标签页点击事件回调
	 */
	public class TabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			selectPage(((Integer)view.getTag()).intValue(), true);
		}
	}

	/**
	 * 分页适配器
	 */
	public class PaperAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return chartViews.size();
		}

		@Override
		public Object instantiateItem(View container, int index) {
			// Pages are the prebuilt chart views, so the same view is added back whenever the
			// pager recreates a page.
			View view = (View) chartViews.get(((GroupChartTypeBean) chartTypes.get(index)).type);
			((ViewPager) container).addView(view);
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) chartViews.get(((GroupChartTypeBean) chartTypes.get(position)).type));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself, so object identity is the match.
			return view == object;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			//下拉刷新
		GroupChartListView listView = (GroupChartListView) refreshView;
		requestRankList(listView.getChartType().type, "");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		GroupChartListView listView = (GroupChartListView) refreshView;
		requestRankList(listView.getChartType().type, listView.getNextPageContext());
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase pullToRefreshBase) {

	}

}
