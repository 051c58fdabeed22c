/*
 * Jumps the friend list to the section picked on the alphabet index bar, by looking up the row
 * offset for the chosen text in the fragment's section map and then scrolling smoothly or jumping
 * at once.
 */
package com.tencent.gamejoy.ui.friend;

import android.annotation.SuppressLint;

import com.tencent.component.utils.PlatformUtil;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;

/**
 * 字母索引选择变换后的响应
 */
class AlphabetIndexChangeListener implements AlphabetIndexerBar.OnIndexChangeListener {
    final FriendListFragment fragment;

    AlphabetIndexChangeListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onIndexChanged(AlphabetIndexerBar seletIndexbar, int selectSection, String selectText) {
        // 查找更新
        Integer aa = (Integer) fragment.sectionOffsets.get(selectText);
        // "↑" always maps to row 0, whatever the map holds, so it returns to the top.
        if (selectText.equals("↑")) {
            aa = 0;
        }
        // A letter missing from the map gives -1, and the list stays where it is.
        int position = aa != null ? aa.intValue() : -1;
        if (position >= 0) {
            // requestCount holds the scroll state written by FriendListScrollListener; smooth
            // scrolling is used only on API 11 or later while that state is fling, otherwise
            // setSelection jumps straight to the row.
            if (PlatformUtil.version() >= 11 && fragment.requestCount == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                fragment.listView.smoothScrollToPositionFromTop(position, 0); // 平滑滚动距顶部位置
            } else {
                fragment.listView.setSelection(position);
            }
        }
    }
}
