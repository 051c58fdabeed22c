/*
 * Handles an avatar tap in a group chart: opens the tapped group through the platform factory with
 * the layout's context, then reports the action under code "05" along with the tap position.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class ChartAvatarClick05Listener
  implements GroupChartBriefAdapter.onClickAvatarListener
{
  final GroupChartLayout layout;

  ChartAvatarClick05Listener(GroupChartLayout paramGroupChartLayout)
  {
    this.layout = paramGroupChartLayout;
  }

  @Override
  public void onAvatarClick(long paramLong, int paramInt)
  {
    DataModel.getPlatformFactory().openGangGroup(this.layout.getContext(), paramLong, -1, null, null);
    ReportAgent.reportNewDopAction(this.layout.title, this.layout.getReportId(), "05", paramInt, "200", "");
  }
}
