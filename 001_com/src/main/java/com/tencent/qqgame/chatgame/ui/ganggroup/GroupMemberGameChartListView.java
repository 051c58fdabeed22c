/*
 * Pull-to-refresh ranking list that shows rows through a GroupMemberGameChartAdapter with
 * showMoney true. It asks DataModel for pages of ranking data, and those come back through a
 * ChartDataObserver registered at inflate. setParams must be called before any refresh so requests
 * carry the right group, chart type and keyword. initLabels unregisters the observer and is called
 * when the owning panel ends.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

public class GroupMemberGameChartListView extends GroupChartListView implements PullToRefreshBase.OnRefreshListener2 {

	GroupMemberGameChartAdapter adapter;
	private long groupId;
	private GangGroupDataObserver dataObserver;
	private String keyword;
	int chartType2;
	
	public GroupMemberGameChartListView(Context context) {
		super(context);
	}
	
	public GroupMemberGameChartListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setParams(long groupId, int chartType, String keyword) {
		this.groupId = groupId;
		this.chartType2 = chartType;
		this.keyword = keyword;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnRefreshListener(this);
		adapter = new GroupMemberGameChartAdapter(getContext(), true);
		this.getRefreshableView().setAdapter(adapter);
		this.getRefreshableView().setOnItemClickListener(new ChartItemClickListener(this));
		dataObserver = new ChartDataObserver(this);
		setNextPageContext("");
		DataModel.getInstance(getContext()).registerObserver(dataObserver);
	}
	
	public void initView() {
		// Starts the first refresh only when initEmptyView succeeds and no data is loaded yet.
		if(initEmptyView()) {
			if(getDataCount() == 0) {
				setRefreshing();
				setIsFirstRefresh(false);
			}
		}
	}
	
	private void requestData(String pageContext) {
		DataModel.getInstance(getContext()).updateGangGroupInfo(groupId, chartType2, -1, keyword, pageContext);
	}
	
	public void initLabels() {
		DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down restarts from page context "0", while pull-up continues from
		// getNextPageContext().
		requestData("0");
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		requestData(getNextPageContext());
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase refreshView) {
		
	}
}
