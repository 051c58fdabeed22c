/*
 * Pull-to-refresh list for a single chart type. It carries the chart's GroupChartTypeBean, a flag
 * that is true until the first load, and the server's next-page context, and it counts data rows
 * without header rows.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

public class GroupChartListView extends QQGamePullToRefreshListView {
	/**
	 * 是否第一次刷新
	 */
	private boolean firstRefresh = true;

	private GroupChartTypeBean chartType;
	private String nextPageContext;

	public GroupChartListView(Context context) {
		super(context);
		initView();
	}

	public GroupChartListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setEmptyEnabled(false);

	}

	public void setChartType(GroupChartTypeBean chartType) {
		this.chartType = chartType;
	}

	public GroupChartTypeBean getChartType() {
		return chartType;
	}

	/**
	 * An empty or null context allows only pull-down; a non-empty one enables pull-up too, so
	 * paging is offered only while the server returns a context.
	 */
	public void setNextPageContext(String nextPageContext) {
		this.nextPageContext = nextPageContext;
		if (TextUtils.isEmpty(this.nextPageContext))
			setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		else
			setMode(PullToRefreshBase.Mode.BOTH);
	}

	public String getNextPageContext() {
		return this.nextPageContext;
	}

	/**
	 * Returns the first-refresh flag, which GroupChartLayout clears after the first load.
	 */
	public boolean initEmptyView() {
		return firstRefresh;
	}

	public void setIsFirstRefresh(boolean isFirstRefresh) {
		firstRefresh = isFirstRefresh;
	}

	/**
	 * Unwraps a HeaderViewListAdapter so header and footer rows are not counted; an adapter must
	 * already be set.
	 */
	public int getDataCount(){
		ListAdapter adapter = getRefreshableView().getAdapter();
		if (adapter instanceof HeaderViewListAdapter)
			return ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
		else
			return getRefreshableView().getAdapter().getCount();
	}
}
