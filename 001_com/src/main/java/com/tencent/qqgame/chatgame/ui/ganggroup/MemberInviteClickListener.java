/*
 * On click, hands a copy of permissionMemberMap's values, along with permissionTotal, gangId and
 * selfUin, to inviteMembersWithId, then reports DOP action "05".
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

class MemberInviteClickListener
  implements View.OnClickListener
{
  final GoupMemberListView listView;

  MemberInviteClickListener(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  public void onClick(View paramView)
  {
    DataModel.getPlatformFactory().inviteMembersWithId(this.listView.getContext(), this.listView.gangId, new ArrayList(this.listView.permissionMemberMap.values()), this.listView.permissionTotal, this.listView.selfUin);
    ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "05", 1, "200", "");
  }
}
