/*
 * Runnable that replaces the section adapter's friend list with the given list and then notifies
 * the adapter.
 */
package com.tencent.qqgame.chatgame.ui.friend.select;

import java.util.List;

class SectionFriendListUpdateTask
  implements Runnable
{
  final List list;
  final SectionFriendListAdapter adapter;

  SectionFriendListUpdateTask(SectionFriendListAdapter paramSectionFriendListAdapter, List paramList)
  {
    this.adapter = paramSectionFriendListAdapter;
    this.list = paramList;
  }

  @Override
  public void run()
  {
    this.adapter.friendList.clear();
    // A null list leaves the adapter empty, and both branches notify, so the view redraws in
    // either case.
    if (this.list == null) {
      this.adapter.notifyDataSetChanged();
    }
    else {
      this.adapter.friendList.addAll(this.list);
      this.adapter.notifyDataSetChanged();
    }
  }
}
