/*
 * Receives paged chart results for a GroupChartLayout and fills the list view registered for each
 * chart id in the layout's chartViews. Brief paged responses are accepted for chart ids 2 and 3
 * and feed the GroupChartBriefAdapter behind each list's header wrapper; full group responses are
 * accepted only for chart 1 without a game package name and feed a GroupChartListViewWithTops. On
 * success each path stores the next-page context and toggles the empty view; on failure it ends
 * the refresh state and shows the empty view only when the list holds nothing.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;


import android.text.TextUtils;
import android.widget.HeaderViewListAdapter;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartByPageResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;

import java.util.ArrayList;

class GroupChartLayoutObserver extends GroupChartObserver {
    final GroupChartLayout layout;

    GroupChartLayoutObserver(GroupChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object data) {
        // The platform pause call runs on every update, before the payload type is checked, even
        // for payloads this observer then ignores.
        DataModel.getPlatformFactory().pause(this.layout.getContext());
        if (data instanceof GetGroupBriefChartByPageResponse) {
            GetGroupBriefChartByPageResponse response = (GetGroupBriefChartByPageResponse)data;
            // The view is looked up before the chart id check, so for other ids it may be absent
            // but is never touched.
            GroupChartListView view = (GroupChartListView)this.layout.chartViews.get(response.mChartId);
            boolean success = false;
            if (response.mRsp != null) {
                success = true;
            }

            if (response.mChartId != 2 && response.mChartId != 3) {
                return;
            }

            if (success) {
                view.setRefreshComplete(success);
                view.setNextPageContext(response.mRsp.context);
                // The list's adapter is wrapped in a HeaderViewListAdapter because of its header
                // views, so the brief adapter is reached through getWrappedAdapter.
                HeaderViewListAdapter adapter = (HeaderViewListAdapter)view.getRefreshableView().getAdapter();
                ArrayList chartInfos = response.mRsp.groupChartInfoList;
                if (response.mChartId == 2) {
                    // Chart 2 entries pass through filterVisibleCharts before display; chart 3
                    // entries are shown as received.
                    chartInfos = this.layout.filterVisibleCharts(chartInfos);
                }

                if (chartInfos != null && chartInfos.size() > 0) {
                    view.setEmptyEnabled(false);
                } else {
                    view.setEmptyEnabled(true);
                }

                ((GroupChartBriefAdapter)adapter.getWrappedAdapter()).setDatas(chartInfos);
            } else {
                view.setRefreshComplete(success);
                if (view.getDataCount() == 0) {
                    view.setEmptyEnabled(true);
                }
            }
        } else if (data instanceof GetGroupChartResponse) {
            GetGroupChartResponse response = (GetGroupChartResponse)data;
            GroupChartListView view = (GroupChartListView)this.layout.chartViews.get(response.mChartId);
            boolean success = false;
            if (response.mRsp != null) {
                success = true;
            }

            if (response.mChartId == 1 && TextUtils.isEmpty(response.mGamePkgName)) {
                if (success) {
                    view.setRefreshComplete(success);
                    view.setNextPageContext(response.mRsp.context);
                    if (response.mRsp.groupInfos != null && response.mRsp.groupInfos.size() > 0) {
                        // Entries from index 3 on have averageScore replaced by a fixed label
                        // while the first three keep theirs; with 5 entries, indexes 3 and 4
                        // change.
                        if (response.mRsp.groupInfos.size() > 3) {
                            int size = response.mRsp.groupInfos.size();

                            for (int i = 3; i < size; ++i) {
                                response.mRsp.groupInfos.get(i).averageScore = "\u6d3b\u8dc3\u503c";
                            }
                        }

                        view.setEmptyEnabled(false);
                    } else {
                        view.setEmptyEnabled(true);
                    }

                    ((GroupChartListViewWithTops)view).setData(response.mRsp.groupInfos);
                } else {
                    view.setRefreshComplete(success);
                    if (view.getDataCount() == 0) {
                        view.setEmptyEnabled(true);
                    }
                }
            }

        } 
    }
}
