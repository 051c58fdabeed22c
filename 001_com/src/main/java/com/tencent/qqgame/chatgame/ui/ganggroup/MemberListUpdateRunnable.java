/*
 * UI-thread half of MemberListLoadRunnable: gives the built list and the parent's refresh flag to
 * memberAdapter.setData.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class MemberListUpdateRunnable
  implements Runnable
{
  final MemberListLoadRunnable parent;
  final List list;

  MemberListUpdateRunnable(MemberListLoadRunnable paramMemberListLoadRunnable, List paramList)
  {
    this.parent = paramMemberListLoadRunnable;
    this.list = paramList;
  }

  public void run()
  {
    this.parent.listView.memberAdapter.setData(this.list, this.parent.refresh);
  }
}
