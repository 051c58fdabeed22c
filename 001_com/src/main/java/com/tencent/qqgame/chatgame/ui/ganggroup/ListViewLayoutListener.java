/*
 * Waits for the member list to settle before showing the long-press tip.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.ViewTreeObserver;

/**
 * 列表布局完成后显示长按提示
 */
class ListViewLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final ListViewLayoutWaitRunnable parent;

  ListViewLayoutListener(ListViewLayoutWaitRunnable paramListViewLayoutWaitRunnable)
  {
    this.parent = paramListViewLayoutWaitRunnable;
  }

  public void onGlobalLayout()
  {
    // Until the list is no longer refreshing and memberAdapter.firstSectionView has been laid out
    // with a nonzero height, the listener stays registered and checks again on every global
    // layout.
    if ((!this.parent.listView.refreshListView.isRefreshing()) && (this.parent.listView.memberAdapter.firstSectionView != null) && (this.parent.listView.memberAdapter.firstSectionView.getHeight() != 0))
    {
      // The listener is removed before showLongClickTip is called, so each registration shows the
      // tip at most once.
      this.parent.listView.extraHeaderView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      this.parent.listView.showLongClickTip();
    }
  }
}
