/*
 * A LinearLayout that always passes false for its own pressed state and for the pressed and
 * selected states it sends to its children, so touches never highlight it. galleryIndex and
 * galleryOffset are public fields that callers set and read.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomGalleryLinearLayout extends LinearLayout {

    public int galleryIndex = 0;
    public int galleryOffset = 0;

    public CustomGalleryLinearLayout(Context context) {
        super(context);
    }

    public CustomGalleryLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGalleryLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    /**
     * The incoming value is ignored; false is always passed on.
     */
    public void setPressed(boolean pressed) {
        super.setPressed(false);
    }

    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(false);
    }

    /**
     * Children never receive a selected state from this layout.
     */
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(false);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
