/*
 * Lists new zones with pull-to-refresh and load-more, leaving data and paging to a NewZoneUIModule
 * created with type 1. The base activity's hooks loadData, loadMoreData and hasMoreData simply
 * forward to the module. The module calls back through the bridge methods notifyRefreshComplete
 * and notifyLoadMoreComplete, which update the list's footer state and redraw the adapter the
 * module supplied.
 */
package com.tencent.gamejoy.ui.newzone;

import android.os.Bundle;
import android.view.View;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.NavBackClickListener;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.activity.BasePullToRefreshActivity;

public class NewZoneListActivity extends BasePullToRefreshActivity implements UIModule.UIModuleBridge {
	private PullToRefreshListView listView;
	private NewZoneListAdapter listAdapter;
	private NewZoneUIModule uiModule;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_zone_list_activity);
		listView = (PullToRefreshListView) findViewById(R.id.game_list_view);
		// The adapter comes from the module, so the module is created and its onCreate run before
		// getAdapter() is read.
		uiModule = new NewZoneUIModule(this, 1);
		uiModule.onCreate(savedInstanceState);
		// The bridge is set before setRefreshing(true) starts a load, so the module has a target
		// for its completion callbacks.
		uiModule.setBridge(this);
		listAdapter = (NewZoneListAdapter) uiModule.getAdapter();
		setupListView();
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.getRefreshableView().setWillNotCacheDrawing(true);
		listView.getRefreshableView().setDrawingCacheEnabled(false);
		getTitlebar().getTitleTextView().setText(R.string.title_new_zone_list_activity);
		getTitlebar().getRightLayout().setVisibility(View.GONE);
		getTitlebar().getLeftLayout().setOnClickListener(new NavBackClickListener(this));
		listView.setRefreshing(true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiModule.onDestroy();
	}
	@Override
	protected SafeAdapter createAdapter() {
		return listAdapter;
	}
	@Override
	public PullToRefreshListView createRefreshListView() {
		return listView;
	}
	@Override
	public void loadData() {
		uiModule.reload();
	}
	@Override
	public void loadMoreData() {
		uiModule.onLoadMore();
	}

	@Override
	public boolean hasMoreData() {
		return uiModule.hasMore();
	}
	
	@Override
	public void notifyLoadMoreComplete(boolean succeed, boolean isFilterChanged, String errMsg) {
		// Footer state is set from the result and from the module's current hasMore, then the
		// adapter is redrawn to show the new rows.
		refreshListView.setLoadMoreComplete(succeed, isFilterChanged, errMsg);
		refreshListView.setLoadMoreComplete(succeed, hasMoreData());
		listAdapter.notifyDataSetChanged();
	}
	// no bridge callback calls this
	public void onLoadError(boolean isRefresh, String errMsg) {
		
	}
	@Override
	public void notifyRefreshComplete(boolean succeed, String errMsg) {
		// Marks the refresh done and resets load-more from hasMoreData, whatever succeed says.
		refreshListView.setRefreshComplete(true);
		refreshListView.setLoadMoreComplete(true, hasMoreData());
		listAdapter.notifyDataSetChanged();
	}

	// no bridge callback calls this
	public void onUIModuleChanged(int prevModuleType, UIModule newModule) {
		
	}
	
	@Override
	public String getPageId() {
		return "3002";
	}
}
