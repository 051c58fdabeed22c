/*
 * Handles an avatar tap in a group chart by opening the tapped group through the platform factory,
 * then reporting the layout's title and report id under code "07" with the tap position.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class ChartAvatarClick07Listener implements GroupChartBriefAdapter.onClickAvatarListener
{
  final GroupChartLayout layout;

  ChartAvatarClick07Listener(GroupChartLayout paramGroupChartLayout)
  {
    this.layout = paramGroupChartLayout;
  }

  @Override
  public void onAvatarClick(long paramLong, int paramInt)
  {
    DataModel.getPlatformFactory().openGangGroup(this.layout.getContext(), paramLong, -1, null, null);
    ReportAgent.reportNewDopAction(this.layout.title, this.layout.getReportId(), "07", paramInt, "200", "");
  }
}
