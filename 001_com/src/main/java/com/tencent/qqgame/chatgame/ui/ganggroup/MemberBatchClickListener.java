/*
 * On click, sends a copy of forbidMemberMap's values, together with gangId and selfUin, to
 * sendToMembers, then reports DOP action "06".
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

class MemberBatchClickListener
  implements View.OnClickListener
{
  final GoupMemberListView listView;

  MemberBatchClickListener(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  public void onClick(View paramView)
  {
    DataModel.getPlatformFactory().sendToMembers(this.listView.getContext(), this.listView.gangId, new ArrayList(this.listView.forbidMemberMap.values()), this.listView.selfUin);
    ReportAgent.reportNewDopAction(this.listView.title, this.listView.getReportId(), "06", 1, "200", "");
  }
}
