/*
 * Base activity for a paged pull-to-refresh list. A subclass calls setupListView, supplying the
 * list view and adapter through createRefreshListView and createAdapter. onPullDownRefresh calls
 * loadData, and onPullUpLoad calls loadMoreData only while hasMoreData is true. Results come back
 * through setData or appendData, which push the shared dataList into the adapter and end both the
 * refresh and load-more states.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePullToRefreshActivity<T> extends TActivity {
	public PullToRefreshListView refreshListView;
	private List<T> dataList;
	private SafeAdapter<T> adapter;
	protected final String className = getClass().getSimpleName();
	private boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void setupListView() {
		refreshListView = createRefreshListView();
		// With no list view, setup stops here and dataList and adapter stay null, so setData and
		// appendData need a completed setup.
		if (refreshListView == null) {
			return;
		}
		dataList = new ArrayList<T>();
		if(!isEmptyViewEnabled()){
			refreshListView.setEmptyViewEnable(false);
		}
		refreshListView.setOnRefreshListener(new RefreshListener(this));
		adapter = createAdapter();
		refreshListView.setAdapter(adapter);
	}

	protected boolean isEmptyViewEnabled() {
		return true;
	}

	protected abstract SafeAdapter<T> createAdapter();

	public abstract PullToRefreshListView createRefreshListView();

	public void onPullDownRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	public abstract void loadData();

	public abstract boolean hasMoreData();

	public void updateRefreshMode(PullToRefreshBase<ListView> refreshView) {
		if (hasMoreData()) {
			refreshListView.setMode(3);
		} else {
			refreshListView.setMode(1);
		}
	}

	public abstract void loadMoreData();

	public boolean onPullUpLoad(PullToRefreshListView refreshView) {
		// Returns true only when a page load was started.
		if (hasMoreData()) {
			loadMoreData();
			return true;
		} else {
			return false;
		}
	}

	protected List<T> getDataList() {
		return dataList;
	}

	public void setData(List<T> dataList) {
		// The list is cleared before copying, so passing the list from getDataList would leave it
		// empty; a null or empty argument just clears the list.
		this.dataList.clear();
		if(dataList != null && !dataList.isEmpty()){
			this.dataList.addAll(dataList);
		}
		adapter.setDatas(this.dataList);
		adapter.notifyDataSetChanged();
		refreshListView.setRefreshComplete(true);
		// hasMoreData is read after the new items are stored, so the load-more state reflects the
		// data just delivered.
		refreshListView.setLoadMoreComplete(true, hasMoreData());
	}

	public void appendData(List<T> dataList) {
		if (dataList != null && !dataList.isEmpty()) {
			this.dataList.addAll(dataList);
		}
		adapter.setDatas(this.dataList);
		adapter.notifyDataSetChanged();
		refreshListView.setRefreshComplete(true);
		refreshListView.setLoadMoreComplete(true, hasMoreData());
	}

}
