package com.tencent.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout whose children lie over each other unless their layout params place them apart; the base
 * of the app's title bars, panels and cards.
 */
public class OverlapLayout extends RelativeLayout {

    public OverlapLayout(Context context) {
        super(context);
    }

    public OverlapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
