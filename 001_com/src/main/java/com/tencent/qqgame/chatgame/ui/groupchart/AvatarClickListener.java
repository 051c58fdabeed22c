/*
 * Handles a tap on a group avatar in the game chart list: it opens that group through the platform
 * factory, then sends an action report whose code depends on the layout's chart type.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class AvatarClickListener implements GroupChartBriefAdapter.onClickAvatarListener {
    final GameGroupChartLayout layout;

    AvatarClickListener(GameGroupChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAvatarClick(long groupId, int order) {
        DataModel.getPlatformFactory().openGangGroup(this.layout.getContext(), groupId, -1, null, null);
        // Only chart types 3 and 4 are reported, with codes "10" and "05"; any other type opens
        // the group without a report, and order passes the tapped entry's rank through.
        if (this.layout.chartType.type == 3) {
            ReportAgent.reportNewDopAction(this.layout.title, this.layout.getReportId(), "10", order, "200", "");
        } else if (this.layout.chartType.type == 4) {
            LogUtil.d("", "mChartType.mChartTypeId = ECHARTID._ECHARTID_GAMESCORE");
            ReportAgent.reportNewDopAction(this.layout.title, this.layout.getReportId(), "05", order, "200", "");
        }

    }
}
