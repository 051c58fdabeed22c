/*
 * Scrolls the member list to the section picked on the alphabet bar and loads uins for the rows
 * that come into view.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.annotation.SuppressLint;

import com.tencent.component.utils.PlatformUtil;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;

class AlphabetIndexChangeListener
  implements AlphabetIndexerBar.OnIndexChangeListener
{
  final GoupMemberListView listView;

  AlphabetIndexChangeListener(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  @Override
  @SuppressLint({"NewApi"})
  public void onIndexChanged(AlphabetIndexerBar paramAlphabetIndexerBar, int paramInt, String paramString)
  {
    Integer localInteger = (Integer)this.listView.groupOffsets.get(paramString);
    int i = -1;
    // The "↑" entry always means position 0, even if groupOffsets has no key for it; any other key
    // missing from groupOffsets leaves i at -1, so nothing happens.
    if (paramString.equals("↑"))
      localInteger = Integer.valueOf(0);
    if (localInteger != null)
      i = localInteger.intValue();
    if (i >= 0)
    {
      // A smooth scroll is used only when version() is at least 11 and the last scroll state
      // stored in selectedIndex is 2 (AbsListView's fling state); otherwise setSelection jumps
      // straight to the row.
      if ((PlatformUtil.version() >= 11) && (this.listView.selectedIndex == 2))
        this.listView.refreshListView.getRefreshableView().smoothScrollToPositionFromTop(i, 0);
      else
        this.listView.refreshListView.getRefreshableView().setSelection(i);
      // Loads a fixed window from the target row: for example, an offset of 17 gives
      // loadUinsInRange(17, 32).
      this.listView.loadUinsInRange(i, i + 15);
    }
  }
}
