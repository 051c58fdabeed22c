/*
 * Holds a height/width ratio, read from the SquareRelativeLayout heightWidthRatio attribute with a
 * default of 1. It turns a width into a height, or into a height measure spec, for the view it
 * serves.
 */
package com.tencent.wegame.common.ui.ratio;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wegame.common.R;

public class RatioViewImpl {
    private static final float DEFAULT__HEIGHT_WIDTH_RATIO = 1f;
    private float heightWidthRatio = 1f;

    private final View view;

    public RatioViewImpl(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            TypedArray ta = view.getContext().obtainStyledAttributes(
                    attrs, R.styleable.SquareRelativeLayout);
            heightWidthRatio = ta.getFloat(R.styleable.SquareRelativeLayout_heightWidthRatio,
                    DEFAULT__HEIGHT_WIDTH_RATIO);
            ta.recycle();
        }

        specs = new int[2];
    }

    private int[] specs;

    /**
     * Keeps the width spec and builds a height spec of width times ratio, rounded, in the width's
     * mode. Example: EXACTLY 300 at ratio 0.5 gives EXACTLY 150. The same array is returned and
     * overwritten on every call.
     */
    public int[] specFixHeight(int widthMeasureSpec) {
        int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = Math.round(originalWidth * heightWidthRatio);

        specs[0] = widthMeasureSpec;
        specs[1] = View.MeasureSpec.makeMeasureSpec(newHeight,
                View.MeasureSpec.getMode(widthMeasureSpec));

        return specs;
    }

    /**
     * Reads the view's measured width, so the result is only meaningful after that width has been
     * set.
     */
    public int ratioHeight() {
        return Math.round(view.getMeasuredWidth() * heightWidthRatio);
    }

    public float getHeightWidthRatio() {
        return heightWidthRatio;
    }

    public void setHeightWidthRatio(float heightWidthRatio) {
        this.heightWidthRatio = heightWidthRatio;
    }
}
