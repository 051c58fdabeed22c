package com.tencent.wegame.common.textspan;

import android.graphics.Rect;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Coloured text that takes clicks and long presses through LinkTouchMovementMethod. Both do
 * nothing here; subclasses override them.
 */
public class ClickableForegroundColorSpan extends ForegroundColorSpan
        implements LinkTouchMovementMethod.TouchableSpan {

    public ClickableForegroundColorSpan(int color) {
        super(color);
    }

    @Override
    public void onClick(View widget, Rect widgetRect) {
    }

    @Override
    public void onLongClick(View widget, Rect widgetRect) {
    }
}
