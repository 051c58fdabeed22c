/*
 * Scrolls the AddCircleMember list to the row mapped in letterPositions for the letter picked on
 * the alphabet index bar.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.annotation.SuppressLint;

import com.tencent.component.utils.PlatformUtil;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;

class IndexChangeScrollListener
        implements AlphabetIndexerBar.OnIndexChangeListener {

    final AddCircleMember addCircleMember;

    IndexChangeScrollListener(AddCircleMember member) {
        addCircleMember = member;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onIndexChanged(AlphabetIndexerBar bar, int index, String letter) {
        Integer position = (Integer) addCircleMember.letterPositions.get(letter);
        // The up-arrow entry always jumps to position 0, even without a map entry.
        if (letter.equals("↑")) {
            position = Integer.valueOf(0);
        }
        int i = -1;
        if (position != null) {
            i = position.intValue();
        }
        // A letter with no mapped position leaves i at -1, so nothing scrolls.
        if (i >= 0) {
            // Smooth scrolling needs platform version 11 or later, hence the NewApi suppression,
            // and runs only when state is 2. Otherwise setSelection jumps.
            if ((PlatformUtil.version() >= 11)
                    && (addCircleMember.state == 2)) {
                addCircleMember.listView.smoothScrollToPositionFromTop(i, 0);
            } else {
                addCircleMember.listView.setSelection(i);
            }
        }
    }
}
