/*
 * Handles a tap on a core-member row of GroupCoreMemberListView. The row's
 * GroupSimpleUersInfoIndexer uin is passed to setGroupMuted with true and the list view's context,
 * and the tap is reported. Rows whose adapter item is null or of another type are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

/**
 * 核心成员item的点击事件
 */
class CoreMemberItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GroupCoreMemberListView listView;
  final long userUin;

  CoreMemberItemClickListener(GroupCoreMemberListView paramGroupCoreMemberListView, long paramLong)
  {
    this.listView = paramGroupCoreMemberListView;
    this.userUin = paramLong;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localItem = paramAdapterView.getAdapter().getItem(paramInt);
    if ((localItem != null) && ((localItem instanceof GroupSimpleUersInfoIndexer)))
    {
      GroupSimpleUersInfoIndexer localGroupSimpleUersInfoIndexer = (GroupSimpleUersInfoIndexer)localItem;
      if (localGroupSimpleUersInfoIndexer != null)
      {
        DataModel.getPlatformFactory().setGroupMuted(localGroupSimpleUersInfoIndexer.uin, true, this.listView.getContext());
        // The report code depends on whether the tapped uin equals the userUin given at
        // construction: 1110 for that uin and 1111 for any other.
        if (localGroupSimpleUersInfoIndexer.uin == this.userUin)
          ReportAgent.init(1110, PluginConstant.context);
        else
          ReportAgent.init(1111, PluginConstant.context);
        // A DOP action "03" is reported for every handled tap, after the uin-specific code.
        ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "03", 1, "1217", "");
      }
    }
  }
}
