/*
 * Turns a row tap in the chart list into an avatar click. It reads the tapped item from the list's
 * own adapter and, only when it is a TGroupInfo4Chart, passes its group id to the list's avatar
 * listener and reports the list's item statistics id.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import BelbeRa.TGroupInfo4Chart;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;

class GroupChartItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GroupChartListViewWithTops listView;

  GroupChartItemClickListener(GroupChartListViewWithTops paramGroupChartListViewWithTops)
  {
    this.listView = paramGroupChartListViewWithTops;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localItem = this.listView.getRefreshableView().getAdapter().getItem(paramInt);
    if ((localItem instanceof TGroupInfo4Chart))
    {
      TGroupInfo4Chart localTGroupInfo4Chart = (TGroupInfo4Chart)localItem;
      // Any exception here is logged and the tap is dropped, including one from a null
      // groupBriefInfo.
      try
      {
        // The listener gets the position plus two, so row 0 arrives as 2.
        if (this.listView.clickAvatarListener != null)
          this.listView.clickAvatarListener.onAvatarClick(localTGroupInfo4Chart.groupBriefInfo.id, paramInt + 2);
        // A statistics id of -1 skips the report.
        if (this.listView.clickItemStaticsId != -1)
          ReportAgent.init(this.listView.clickItemStaticsId, this.listView.getContext());
      }
      catch (Exception localException)
      {
        LogUtil.e("GroupChartListViewWithTops", localException.getMessage());
      }
    }
  }
}
