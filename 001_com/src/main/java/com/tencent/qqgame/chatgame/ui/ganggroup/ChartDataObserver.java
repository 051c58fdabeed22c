/*
 * Applies game chart responses to one GroupMemberGameChartListView. It ignores any update that is
 * not a Message with what 11 carrying an Object[] whose first element is a chart request, and any
 * request whose chart id differs from the view's chartType2. A nonzero arg1 marks the load as
 * failed and shows the empty state. A response with members then fills the adapter and stores
 * nextBatch as the paging context, while an empty or failed one clears that context.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class ChartDataObserver extends GangGroupDataObserver {

    final GroupMemberGameChartListView view;

    ChartDataObserver(
            GroupMemberGameChartListView view) {
        this.view = view;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;
            if (msg.what == 11) {
                Object[] obj = (Object[]) msg.obj;
                if (obj == null || obj.length < 2 || !(obj[0] instanceof TBodyGetGroupMemberGameChartReq)) {
                    return;
                }
                TBodyGetGroupMemberGameChartReq request = (TBodyGetGroupMemberGameChartReq) obj[0];
                // This filter keeps responses meant for other chart ids out of this list.
                if (request.chartId != view.chartType2) {
                    return;
                }

                if (msg.arg1 != 0) {
                    view.setRefreshComplete(false);
                    view.setEmptyEnabled(true);
                }

                if (obj[1] instanceof TBodyGetGroupMemberGameChartRsp) {
                    TBodyGetGroupMemberGameChartRsp rsp = (TBodyGetGroupMemberGameChartRsp) obj[1];
                    // arg1 is checked again here, so a failed message that still carries members
                    // ends in the empty branch; for example, arg1 = 1 with 5 members shows the
                    // empty view with a blank context.
                    if (msg.arg1 == 0 && rsp.groupUserChartInfo.groupUserInfos != null
                            && rsp.groupUserChartInfo.groupUserInfos.size() != 0) {
                        view.setRefreshComplete(true);
                        view.setEmptyEnabled(false);
                        view.setNextPageContext(String.valueOf(rsp.nextBatch));
                        view.adapter.setDatas(rsp.groupUserChartInfo.groupUserInfos);
                    } else {
                        view.setRefreshComplete(false);
                        view.setEmptyEnabled(true);
                        view.setNextPageContext("");
                    }

                }

            }
        }

    }

}
