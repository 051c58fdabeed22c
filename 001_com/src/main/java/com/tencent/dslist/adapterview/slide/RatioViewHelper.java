/*
 * Holds a height/width ratio and a flag for which side stays fixed, and turns a view's current
 * measured size into two EXACTLY measure specs. Values come from the RatioView XML attributes when
 * the helper is built (ratio 1 and fixed width by default) and can be changed later with the
 * setters. The owning view must set its measured dimension before calling computeMeasureSpecs.
 */
package com.tencent.dslist.adapterview.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.dslistframework.R;

/**
 * 辅助类，提供高宽比例调节View辅助功能
 */
public class RatioViewHelper {

    private final Context context;
    private final View view;
    private float ratio;
    private boolean heightFixed;

    public RatioViewHelper(Context context, AttributeSet attrs, View view) {
        this.context = context;
        this.view = view;

        float t_ratio = 1f;
        boolean t_heightFixed = false;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
            t_ratio = ta.getFloat(R.styleable.RatioView_heightWidthRatio, 1f);
            t_heightFixed = ta.getBoolean(R.styleable.RatioView_heightFixed, false);
            // The TypedArray is returned to the pool here, so it must not be read after this line.
            ta.recycle();
        }

        this.ratio = t_ratio;
        this.heightFixed = t_heightFixed;
    }

    /**
     * 计算宽高的MeasureSpec
     *
     * @return the measure specs[widthSpec, heightSpec]
     */
    public int[] computeMeasureSpecs() {
        // Reads the size the owning view has just set with setMeasuredDimension, not the incoming
        // specs.
        int width = view.getMeasuredWidth();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int height = view.getMeasuredHeight();
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        // 设置高宽比例
        if (heightFixed) {
            // Keeps the height and derives the width, truncated: height 300 with ratio 1.5 gives
            // width 200.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (height / ratio), View.MeasureSpec.EXACTLY);
        } else {
            // Keeps the width and derives the height, truncated: width 200 with ratio 1.5 gives
            // 300, and width 101 with ratio 0.5 gives 50.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY);
        }

        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    public float getHeightWidthRatio() {
        return ratio;
    }

    /**
     * @param ratio the height/width ratio
     * @param heightFixed true for fixed height, false for fixed width
     */
    public void setParam(float ratio, boolean heightFixed) {
        this.ratio = ratio;
        this.heightFixed = heightFixed;
    }

    /**
     * Keeps the current fixed-side flag and changes only the ratio; the next setter does the
     * reverse.
     */
    public void setHeightWidthRatio(float ratio) {
        setParam(ratio, heightFixed);
    }

    public void setHeightFixed(boolean heightFixed) {
        setParam(ratio, heightFixed);
    }
}
