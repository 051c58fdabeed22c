/*
 * Scroll listener that records the member list's current scroll state in AddCircleMember. The
 * index listener reads that state to choose between smooth scrolling and a direct jump.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.widget.AbsListView;

class AddCircleMemberScrollListener
  implements AbsListView.OnScrollListener
{
  final AddCircleMember member;

  AddCircleMemberScrollListener(AddCircleMember paramAddCircleMember)
  {
    this.member = paramAddCircleMember;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    this.member.scrollState = paramInt;
  }
}
