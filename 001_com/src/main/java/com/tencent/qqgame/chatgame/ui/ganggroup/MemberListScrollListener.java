/*
 * Keeps the list's scroll state in selectedIndex and loads uins for the visible rows each time
 * scrolling stops; the per-frame onScroll calls do nothing.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.widget.AbsListView;

class MemberListScrollListener
  implements AbsListView.OnScrollListener
{
  final GoupMemberListView listView;

  MemberListScrollListener(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // selectedIndex stores the scroll state for AlphabetIndexChangeListener. On idle (0), the
    // visible range goes to loadUinsInRange.
    this.listView.selectedIndex = paramInt;
    if (this.listView.selectedIndex == 0)
    {
      // For example, stopping with rows 20 to 34 on screen calls loadUinsInRange(20, 34).
      int i = paramAbsListView.getFirstVisiblePosition();
      int j = paramAbsListView.getLastVisiblePosition();
      this.listView.loadUinsInRange(i, j);
    }
  }
}
