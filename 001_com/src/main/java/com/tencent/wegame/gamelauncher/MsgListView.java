/*
 * ListView with a check for being scrolled fully to its top.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MsgListView extends ListView {
    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtTop() {
        // True only when item 0 is the first visible item and its top edge sits at 0; an empty
        // list or a partly scrolled first row gives false.
        if (getChildCount() > 0
                && getFirstVisiblePosition() == 0) {
            View firstChildView = getChildAt(0);
            if (firstChildView != null) {
                return firstChildView.getTop() == 0;
            }
        }
        return false;
    }
}
