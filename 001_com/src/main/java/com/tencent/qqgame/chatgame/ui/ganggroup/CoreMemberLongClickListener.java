/*
 * Opens the role-removal options of GroupOperatorDialog when a core-member row is long-pressed,
 * with the list view as the dialog's page interface.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

/**
 * 核心成员item的长按事件
 */
class CoreMemberLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final GroupCoreMemberListView listView;
  final long userUin;

  CoreMemberLongClickListener(GroupCoreMemberListView paramGroupCoreMemberListView, long paramLong)
  {
    this.listView = paramGroupCoreMemberListView;
    this.userUin = paramLong;
  }

  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localItem = paramAdapterView.getAdapter().getItem(paramInt);
    // Returning false leaves the long press unconsumed when the item is null or is not a
    // GangUserInfo.
    if ((localItem == null) || (!(localItem instanceof GangUserInfo)))
      return false;
    GangUserInfo localGangUserInfo = (GangUserInfo)localItem;
    // A long press on the userUin's own row is consumed but opens nothing, so no options are
    // offered for that member.
    if (localGangUserInfo.uin == this.userUin)
      return true;
    // The dialog gets the list view's groupId and PluginConstant.getUin() rather than userUin; a
    // DOP action "04" is reported for each dialog opened.
    GroupOperatorDialog localGroupOperatorDialog = new GroupOperatorDialog(this.listView.getContext(), this.listView.groupId, PluginConstant.getUin());
    localGroupOperatorDialog.setPageInterface(this.listView);
    localGroupOperatorDialog.showRemoveRoleOptions(localGangUserInfo);
    ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "04", 1, "436", "");
    return true;
  }
}
