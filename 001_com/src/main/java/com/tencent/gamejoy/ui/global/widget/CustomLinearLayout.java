/*
 * A LinearLayout that sends its pressed state to its children only after
 * setEnableDisptchSetPress(true); by default the children do not show a pressed state.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    private boolean dispatchPressEnabled = false;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableDisptchSetPress(boolean dispatchPress) {
        dispatchPressEnabled = dispatchPress;
    }

    /**
     * When propagation is off, the call is dropped entirely and children keep their current
     * pressed state.
     */
    protected void dispatchSetPressed(boolean pressed) {
        if (dispatchPressEnabled) {
            super.dispatchSetPressed(pressed);
        }
    }
}
