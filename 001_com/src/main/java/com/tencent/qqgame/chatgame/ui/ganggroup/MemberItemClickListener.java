/*
 * Handles a tap on a row of GoupMemberListView. The row's uin goes to setGroupMuted with true,
 * then a code is reported that depends on whether the row belongs to userUin, followed by a DOP
 * action chosen from the row's new flag or the view's sortMode. Null items, and items that are not
 * GroupSimpleUersInfoIndexer, are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

/**
 * 群成员item的点击事件
 */
class MemberItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GoupMemberListView listView;
  final long userUin;

  MemberItemClickListener(GoupMemberListView paramGoupMemberListView, long paramLong)
  {
    this.listView = paramGoupMemberListView;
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
        // 1110 is reported for the userUin given at construction and 1111 for any other uin.
        if (localGroupSimpleUersInfoIndexer.uin == this.userUin)
          ReportAgent.init(1110, PluginConstant.context);
        else
          ReportAgent.init(1111, PluginConstant.context);
        // Rows flagged as new report "07" and skip the sortMode mapping.
        if (localGroupSimpleUersInfoIndexer.mHasNewFlag)
        {
          ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "07", 1, "1217", "");
          return;
        }
        // sortMode picks the action code: 0 gives "12", 1 gives "08", 2 gives "09", 3 gives "10"
        // and 4 gives "11", while any other value reports nothing. For example, sortMode 2 on an
        // unflagged row reports "09".
        switch (this.listView.sortMode)
        {
        default:
          return;
        case 0:
          ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "12", 1, "1217", "");
          return;
        case 1:
          ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "08", 1, "1217", "");
          return;
        case 2:
          ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "09", 1, "1217", "");
          return;
        case 3:
          ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "10", 1, "1217", "");
          return;
        case 4:
          ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "11", 1, "1217", "");
          return;
        }
      }
    }
  }
}
