/*
 * Switches the chart tab shown by a GroupMemberGameChartListViewWithTabs when a header item is
 * clicked. It maps the clicked index to a model id. It returns early if that chart is already
 * current or if it has no list view or tip header view. Otherwise it makes that list current and
 * visible and records the new chart type. A response cached in tabViews under that model id then
 * fills the list: with members the tip header is re-attached and the adapter filled; with no
 * members, or with no cache at all, the header is removed and the empty state shown.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetGroupMemberGameChartRsp;
import BelbeRa.TGroupUserChartInfo;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartModelHeader;

class ChartHeaderClickListener implements GroupChartModelHeader.HeaderItemClickListener {

    final GroupMemberGameChartListViewWithTabs tabs;

    ChartHeaderClickListener(GroupMemberGameChartListViewWithTabs tabs) {
        this.tabs = tabs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(int id) {
        int modelId = tabs.getModelIdAt(id);
        if (modelId == tabs.chartType) {
            return;
        }

        GroupChartListView listView = tabs.getOrCreateListView(modelId);
        View headerView = (View) tabs.tipViews.get(modelId);
        if (listView == null || headerView == null) {
            return;
        }

        tabs.currentListView = listView;
        tabs.showListView(tabs.currentListView);
        // chartType is updated only after the early returns pass, and the first check in this
        // method compares against it to ignore clicks on the tab already shown.
        tabs.chartType = modelId;
        TBodyGetGroupMemberGameChartRsp rsp = (TBodyGetGroupMemberGameChartRsp) tabs.tabViews.get(modelId, null);

        if (rsp != null && rsp.groupUserChartInfo != null) {
            TGroupUserChartInfo data = rsp.groupUserChartInfo;
            listView.setNextPageContext(String.valueOf(rsp.nextBatch));

            if (data.groupUserInfos == null || data.groupUserInfos.size() == 0) {
                tabs.currentListView.getRefreshableView()
                        .removeHeaderView(headerView);
                listView.setEmptyEnabled(true);
            } else {
                // Removing before adding keeps the header from being attached twice when this tab
                // has been shown before.
                tabs.currentListView.getRefreshableView()
                        .removeHeaderView(headerView);
                tabs.currentListView.getRefreshableView()
                        .addHeaderView(headerView);
            }

            ListAdapter adapter = tabs.currentListView
                    .getRefreshableView().getAdapter();
            // The adapter is unwrapped from a HeaderViewListAdapter; if it is not wrapped, or
            // wraps another adapter type, no data is set.
            if (adapter instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) adapter)
                    .getWrappedAdapter() instanceof GroupMemberGameChartAdapter) {
                ((GroupMemberGameChartAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter())
                        .setDatas(data.groupUserInfos);
            }
        } else {
            tabs.currentListView.getRefreshableView()
                    .removeHeaderView(headerView);
            // Clears the paging context, as ChartDataObserver does for an empty or failed
            // response.
            listView.setNextPageContext("");
            ListAdapter adapter = tabs.currentListView
                    .getRefreshableView().getAdapter();
            if (adapter instanceof HeaderViewListAdapter
                    && ((HeaderViewListAdapter) adapter)
                    .getWrappedAdapter() instanceof GroupMemberGameChartAdapter) {
                ((GroupMemberGameChartAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter())
                        .setDatas(null);
            }
            listView.setEmptyEnabled(true);
        }
    }
}
