/*
 * Handles an avatar tap in a group chart: opens the tapped group with the layout's context through
 * the platform factory, then reports the action under code "10" with the tap position.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class ChartAvatarClick10Listener
  implements GroupChartBriefAdapter.onClickAvatarListener
{
  final GroupChartLayout layout;

  ChartAvatarClick10Listener(GroupChartLayout paramGroupChartLayout)
  {
    this.layout = paramGroupChartLayout;
  }

  @Override
  public void onAvatarClick(long paramLong, int paramInt)
  {
    DataModel.getPlatformFactory().openGangGroup(this.layout.getContext(), paramLong, -1, null, null);
    ReportAgent.reportNewDopAction(this.layout.title, this.layout.getReportId(), "10", paramInt, "200", "");
  }
}
