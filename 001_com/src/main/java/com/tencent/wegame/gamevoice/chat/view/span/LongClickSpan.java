/*
 * Coloured clickable span that forwards long presses to the given listener with the view only,
 * dropping the rect. A null listener turns long presses into no-ops.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.graphics.Rect;
import android.view.View;

import com.tencent.wegame.common.textspan.ClickableForegroundColorSpan;

public class LongClickSpan extends ClickableForegroundColorSpan implements IChatSpan {
    private View.OnLongClickListener longClickListener;

    public LongClickSpan(int color, View.OnLongClickListener longClickListener) {
        super(color);
        this.longClickListener = longClickListener;
    }

    @Override
    public void onLongClick(View view, Rect widgetRect) {
        if (longClickListener != null) {
            longClickListener.onLongClick(view);
        }
    }
}
