/*
 * Runnable that refreshChart posts with a one-second delay to put an already filled or
 * cache-filled chart list into its refreshing state.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;

class ChartRefreshTask implements Runnable {
    final PersonalRankTotalBriefListLayout layout;
    final GroupChartListView view;

    ChartRefreshTask(PersonalRankTotalBriefListLayout obj, GroupChartListView listView) {
        layout = obj;
        view = listView;
    }

    @Override
    public void run() {
        view.setRefreshing();
    }
}
