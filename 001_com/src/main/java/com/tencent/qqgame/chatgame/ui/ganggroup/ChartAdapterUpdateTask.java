/*
 * Runnable that points the chart adapter's recommends at the given list, without copying it, then
 * notifies the adapter; a null list is stored as it is.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class ChartAdapterUpdateTask implements Runnable {
	final ChartAdapter adapter;
	final List list;

	ChartAdapterUpdateTask(ChartAdapter paramChartAdapter, List paramList) {
		this.adapter = paramChartAdapter;
		this.list = paramList;
	}

	@Override
	public void run() {
		this.adapter.recommends = this.list;
		this.adapter.notifyDataSetChanged();
	}
}
