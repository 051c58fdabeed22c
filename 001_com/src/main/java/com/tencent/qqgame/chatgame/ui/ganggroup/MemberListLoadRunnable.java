/*
 * Builds the displayed member list from a raw member list and posts it to the adapter on the UI
 * thread through MemberListUpdateRunnable. The steps run in a fixed order: new-member flags,
 * sorting, the group index built on the sorted list, then new members and the vice and owner
 * entries prepended.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.ArrayList;
import java.util.List;

class MemberListLoadRunnable
  implements Runnable
{
  final GoupMemberListView listView;
  final List members;
  final boolean refresh;

  MemberListLoadRunnable(GoupMemberListView paramGoupMemberListView1, List paramList, boolean paramBoolean)
  {
    this.listView = paramGoupMemberListView1;
    this.members = paramList;
    this.refresh = paramBoolean;
  }

  public void run()
  {
    List localList1 = this.listView.buildNewFlaggedList(this.members);
    Object localMemberList = new ArrayList();
    // A null or empty flagged list skips sorting and leaves an empty list, which still goes
    // through the later steps and reaches setData.
    if ((localList1 != null) && (localList1.size() != 0))
      localMemberList = this.listView.sortMembers(localList1);
    this.listView.buildGroupIndex((List)localMemberList);
    this.listView.prependNewMembers((List)localMemberList);
    this.listView.prependViceAndOwner((List)localMemberList);
    this.listView.runOnUIThread(new MemberListUpdateRunnable(this, (List)localMemberList));
  }
}
