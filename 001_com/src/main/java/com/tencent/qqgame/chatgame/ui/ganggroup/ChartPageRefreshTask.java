/*
 * Runnable that loads the data for one page of a GroupMemberGameChartLayout, in the same way that
 * page selection does.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

/**
 * 刷新
 */
class ChartPageRefreshTask implements Runnable {

    final GroupMemberGameChartLayout layout;
    final int position;

    ChartPageRefreshTask(GroupMemberGameChartLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void run() {
        // Any page that is not the tabbed chart is cast to GroupMemberGameChartListView, so this
        // position must hold one of those two types or the cast throws.
        View childView = (View) layout.pages.get(position);
        if (childView instanceof GroupMemberGameChartListViewWithTabs) {
            ((GroupMemberGameChartListViewWithTabs) childView).loadFirstPageIfEmpty();
        } else {
            ((GroupMemberGameChartListView) childView).initView();
        }

    }

}
