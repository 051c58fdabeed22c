/*
 * Runnable that hands the given member list to the adapter of the loader's host and leaves any
 * redraw to that adapter.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class GroupMemberUpdateTask
  implements Runnable
{
  final List list;
  final GroupMemberLoader owner;

  GroupMemberUpdateTask(GroupMemberLoader loader, List paramList)
  {
    this.owner = loader;
    this.list = paramList;
  }

  @Override
  public void run()
  {
    this.owner.host.adapter.setData(this.list);
  }
}
