/*
 * Floating panel with two ranking tabs in a ViewPager. Tab 0 is a score ranking page (type 4)
 * built as GroupMemberGameChartListViewWithTabs, and tab 1 is a money ranking page (type 3) built
 * as GroupMemberGameChartListView. The constructor calls initView, which fills chartTypes and then
 * calls loadData, which builds tabs and pages in that same order, so tab, page and chartTypes
 * indexes line up. Tab clicks go through selectTab, which updates tab state and moves the pager.
 * endPanel releases each page's data observer and reloads gang groups.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.widget.TotalTabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupMemberGameChartLayout extends BaseFloatPanel {
	private ViewPager viewPager;
	TotalTabLayout tabLayout;
	/**
	 * Page views in tab order. PaperAdapter adds and removes these same objects, so each page is
	 * built once and reused.
	 */
	ArrayList pages;
	private PaperAdapter pagerAdapter;
	/**
	 * Number of tabs, equal to chartTypes.size(); it bounds selectTab and the updateTabState loop.
	 */
	private int pageCount;
	private static final String TAG = GroupMemberGameChartLayout.class.getSimpleName();
	private GroupMemberPanelInterface panelInterface = new GroupMemberPanelImpl(this);

	public GroupMemberGameChartLayout(Context context, long groupId, int type, int defaultIndex, ArrayList models, String modelName) {
		super(context);
		initView(groupId, type, defaultIndex, models, modelName);
	}

	private void initView(long groupId, int type, int defaultIndex, ArrayList models, String modelName) {
		this.setTitleRes(R.string.chatplug_memberchart_title);
		this.setTitleMode(2);
		this.setCloseVisible(View.GONE);
		this.setContentView(R.layout.chatplug_groupchart_main);
		// Type 2 is handled as the score ranking: it becomes type 4, which later resolves to tab
		// index 0.
		if (type == 2) {
			type = 4;
		}
		// The order of adds fixes the tab order: index 0 is type 4 and index 1 is type 3.
		chartTypes = new ArrayList(2);

		GroupChartTypeBean type4Charm = new GroupChartTypeBean(4,
				getContext().getResources().getString(R.string.chatplug_groupchart_score));
		chartTypes.add(type4Charm);

		GroupChartTypeBean type3Tuhao = new GroupChartTypeBean(3,
				getContext().getResources().getString(R.string.chatplug_groupchart_money));
		chartTypes.add(type3Tuhao);

		loadData(groupId, type, defaultIndex, models, modelName);
	}

	public void loadData(long groupId, int type, int defaultIndex, ArrayList models, String modelName) {
		viewPager = (ViewPager) findViewById(R.id.tab_content_viewflipper);
		tabLayout = (TotalTabLayout) findViewById(R.id.tab_custom);
		String[] titles = new String[this.chartTypes.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((GroupChartTypeBean)this.chartTypes.get(i)).title;
		}
		tabLayout.setTabs(getContext(), titles);

		this.pageCount = titles.length;
		pages = new ArrayList(this.pageCount);
		for (int i = 0; i < this.pageCount; i++) {
			// The tab index is stored as the tag so TabClickListener can read it back.
			View tab = tabLayout.getTabView(i);
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(new TabClickListener());

			switch (((GroupChartTypeBean) this.chartTypes.get(i)).type) {
				case 3:
					GroupMemberGameChartListView memberListView3 = (GroupMemberGameChartListView) View.inflate(getContext(),
							R.layout.chatplug_groupmember_game_chart_listview, null);
					memberListView3.setParams(groupId, 3, modelName);
					this.pages.add(memberListView3);
					break;
				case 4:
					// The score page also receives panelInterface, the models list and
					// defaultIndex.
					GroupMemberGameChartListViewWithTabs memberListViewWithModels = (GroupMemberGameChartListViewWithTabs) View.inflate(getContext(),
							R.layout.chatplug_groupmember_game_chart_with_model, null);
					memberListViewWithModels.setGroupMemberPanelInterface(panelInterface);
					memberListViewWithModels.setupData(groupId, 4,
							defaultIndex, models, modelName);
					memberListViewWithModels.setModels(models);
					this.pages.add(memberListViewWithModels);
			}
		}
		tabLayout.moveIndicatorTo(0);

		this.pagerAdapter = new PaperAdapter();
		this.viewPager.setAdapter(pagerAdapter);
		this.viewPager.setOnPageChangeListener(new ChartPageChangeListener(this));
		// findChartTypeIndex maps the requested type to a tab index: type 3 gives 1 and type 4
		// gives 0. Unknown types fall back to 0.
		int pos = findChartTypeIndex(type);
		updateTabState(pos);

		// The chosen index goes to a ChartPageRefreshTask posted on uiHandler with a one-second
		// delay.
		uiHandler.postDelayed(new ChartPageRefreshTask(this, pos), 1000);
	}

	@Override
	public void endPanel() {
		super.endPanel();
		// Each page is one of the two list types. The tabbed page unregisters its own observer,
		// and the plain list calls initLabels, which unregisters the observer it registered in
		// onFinishInflate.
		Iterator iters = pages.iterator();
		while(iters.hasNext()) {
			Object page = iters.next();
			if (page instanceof GroupMemberGameChartListViewWithTabs) {
				((GroupMemberGameChartListViewWithTabs)page).unregisterObserver();
			} else {
				((GroupMemberGameChartListView)page).initLabels();
			}
		}

		DataModel.getInstance(this.getContext()).loadGangGroups();
	}

	/**
	 * 切换成相对应的界面
	 */
	protected void selectTab(int tabIndex, boolean checkVar) {
		// Clicking the current tab, or passing an index outside 0 to pageCount-1, does nothing.
		if (tabIndex == tabLayout.getcurrentIndex()) {
			return;
		}
		if ((tabIndex < 0) || (tabIndex > this.pageCount - 1)) {
			return;
		}

		updateTabState(tabIndex);
		viewPager.setCurrentItem(tabIndex, checkVar);
	}

	/**
	 * Deselects every tab, selects index, then calls ReportAgent.init with the code for that tab's
	 * chart type: 1152 for type 3 and 1151 for type 4. index must be a valid chartTypes position.
	 */
	final void updateTabState(int index) {
		for (int i = 0; i < this.pageCount; i++) {
			tabLayout.setTabSelected(i, false);
		}
		tabLayout.setTabSelected(index, true);

		switch (((GroupChartTypeBean) this.chartTypes.get(index)).type) {
			case 3:
				ReportAgent.init(1152, getContext());
				break;
			case 4:
				ReportAgent.init(1151, getContext());
		}
	}

	/**
	 * Linear search over the two chart types; returns the first index whose type matches.
	 */
	private int findChartTypeIndex(int type) {
		for (int i = 0; i < chartTypes.size(); i++) {
			if (type == ((GroupChartTypeBean)chartTypes.get(i)).type) {
				return i;
			}
		}
		return 0;
	}

	public class TabClickListener implements View.OnClickListener {
		public TabClickListener() {
		}

		public void onClick(View paramView) {
			int i = ((Integer) paramView.getTag()).intValue();
			selectTab(i, true);
		}
	}

	public class PaperAdapter extends PagerAdapter {
		public int getCount() {
			return pages.size();
		}

		/**
		 * Returns the page view itself as the key, which is why isViewFromObject compares by
		 * identity.
		 */
		public Object instantiateItem(View paramView, int paramInt) {
			View v = (View) pages.get(paramInt);
			((ViewPager) paramView).addView(v);
			return v;
		}

		public void destroyItem(View paramView, int paramInt, Object paramObject) {
			((ViewPager) paramView).removeView((View) pages.get(paramInt));
		}

		public boolean isViewFromObject(View paramView, Object paramObject) {
			return paramView == paramObject;
		}
	}

	/**
	 * Declared here but created in initView before loadData reads it.
	 */
	private List chartTypes;

	/**
	 * GroupMemberPanelImpl implements this for the panel, and it is passed to the score page.
	 */
	public static interface GroupMemberPanelInterface {
		String getPanelTitle();
		String getPanelSubtitle();
	}
}
