/*
 * Opens GroupOperatorDialog with the per-user options for a long-pressed member row, using the
 * list view as the page interface. Unlike the core-member long press, nothing is reported.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

/**
 * 群成员item的长按事件
 */
class MemberLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final GoupMemberListView listView;
  final long userUin;

  MemberLongClickListener(GoupMemberListView paramGoupMemberListView, long paramLong)
  {
    this.listView = paramGoupMemberListView;
    this.userUin = paramLong;
  }

  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localItem = paramAdapterView.getAdapter().getItem(paramInt);
    // A null item, or one that is not a GroupSimpleUersInfoIndexer, leaves the long press
    // unconsumed.
    if ((localItem == null) || (!(localItem instanceof GroupSimpleUersInfoIndexer)))
      return false;
    GroupSimpleUersInfoIndexer localGroupSimpleUersInfoIndexer = (GroupSimpleUersInfoIndexer)localItem;
    // The userUin's own row consumes the long press without opening a dialog.
    if (localGroupSimpleUersInfoIndexer.uin == this.userUin)
      return true;
    GroupOperatorDialog localGroupOperatorDialog = new GroupOperatorDialog(this.listView.getContext(), this.listView.groupId, PluginConstant.getUin());
    localGroupOperatorDialog.setPageInterface(this.listView);
    localGroupOperatorDialog.showForUser(localGroupSimpleUersInfoIndexer);
    return true;
  }
}
