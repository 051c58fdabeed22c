/*
 * When run, registers a ListViewLayoutListener on extraHeaderView's tree observer, which shows the
 * long-press tip on a later layout pass.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

/**
 * 显示长按提示的runnable
 */
class ListViewLayoutWaitRunnable
  implements Runnable
{
  final GoupMemberListView listView;

  ListViewLayoutWaitRunnable(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  public void run()
  {
    this.listView.extraHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ListViewLayoutListener(this));
  }
}
