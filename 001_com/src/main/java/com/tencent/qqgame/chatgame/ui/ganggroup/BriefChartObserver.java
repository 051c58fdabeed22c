/*
 * Receives group chart responses and rebuilds the owning ChartModule's recommends list from them.
 * Only a GetGroupBriefChartResponse with a non-empty groupChartInfoList is handled. Its first
 * TGroupChartInfo supplies the group entries, each wrapped as a GroupChartForRecommend, and
 * refreshChart is then called.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupInfo4Chart;

import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupBriefChartResponse;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartForRecommend;

import java.util.ArrayList;
import java.util.Iterator;

class BriefChartObserver extends GroupChartObserver {

    BriefChartObserver(ChartModule module) {
        this.module = module;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof GetGroupBriefChartResponse) {
            GetGroupBriefChartResponse response = (GetGroupBriefChartResponse) data;
            if (response.mRsp != null) {
                if (response.mRsp.groupChartInfoList != null) {
                    if (response.mRsp.groupChartInfoList.size() != 0) {
                        // The old list is cleared only once a non-empty response has arrived, so a
                        // null or empty response keeps the current recommendations.
                        this.module.recommends.clear();
                        TGroupChartInfo chartInfo = response.mRsp.groupChartInfoList.get(0);
                        // If the first chart entry or its groupInfos is null, the list stays empty
                        // but refreshChart still runs, so the chart is redrawn with no
                        // recommendations.
                        if (chartInfo != null && chartInfo.groupInfos != null) {
                            ArrayList groupInfos = chartInfo.groupInfos;
                            Iterator iterator = groupInfos.iterator();

                            while (iterator.hasNext()) {
                                TGroupInfo4Chart groupInfo = (TGroupInfo4Chart) iterator.next();
                                GroupChartForRecommend chart = new GroupChartForRecommend(groupInfo);
                                this.module.recommends.add(chart);
                            }
                        }

                        this.module.refreshChart();
                    }
                }
            }

        }
    }

    final ChartModule module;
}
