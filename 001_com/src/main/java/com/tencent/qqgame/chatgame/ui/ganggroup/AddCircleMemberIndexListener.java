/*
 * Index-bar listener that scrolls the member list to the first row of the touched letter, using
 * AddCircleMember's sectionIndexMap.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.annotation.SuppressLint;

import com.tencent.component.utils.PlatformUtil;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;

class AddCircleMemberIndexListener
  implements AlphabetIndexerBar.OnIndexChangeListener
{
  final AddCircleMember member;

  AddCircleMemberIndexListener(AddCircleMember paramAddCircleMember)
  {
    this.member = paramAddCircleMember;
  }

  @Override
  @SuppressLint({"NewApi"})
  public void onIndexChanged(AlphabetIndexerBar paramAlphabetIndexerBar, int paramInt, String paramString)
  {
    Integer localInteger = (Integer)this.member.sectionIndexMap.get(paramString);
    // The up-arrow entry always means the top, position 0, whatever the map holds for it.
    if (paramString.equals("↑"))
      localInteger = Integer.valueOf(0);
    int i = localInteger != null ? localInteger.intValue() : -1;
    // A letter missing from the map gives -1, and then the list stays where it is.
    if (i >= 0)
      // smooth scrolling needs API 11 and is used only while flinging
      if ((PlatformUtil.version() >= 11) && (this.member.scrollState == 2))
        this.member.listView.smoothScrollToPositionFromTop(i, 0);
      else
        this.member.listView.setSelection(i);
  }
}
