package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds indexers from the member list, then hands the result to the adapter through
 * runOnUIThread.
 */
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
    Object localObject = new ArrayList();
    // A null or empty filter result still gives an empty list, so offsets, index bar and adapter
    // never get null.
    if ((localList1 != null) && (localList1.size() != 0))
      localObject = this.listView.sortMembers(localList1);
    this.listView.buildGroupIndex((List)localObject);
    this.listView.prependNewMembers((List)localObject);
    this.listView.prependViceAndOwner((List)localObject);
    this.listView.runOnUIThread(new MemberListUpdateRunnable(this, (List)localObject));
  }
}
