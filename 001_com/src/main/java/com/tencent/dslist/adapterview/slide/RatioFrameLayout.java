/*
 * A FrameLayout whose size follows a height/width ratio kept in a RatioViewHelper. On each measure
 * pass it first records the plain size the parent offers. It then asks the helper for exact specs
 * that keep one side and derive the other from the ratio, and measures itself and its children
 * with those. The setters change the helper's state and request a new layout so the new ratio
 * takes effect.
 */
package com.tencent.dslist.adapterview.slide;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高宽比可调节的FrameLayout
 */
public class RatioFrameLayout extends FrameLayout {

    private RatioViewHelper helper;

    public RatioFrameLayout(@NonNull Context context) {
        super(context);
        helper = new RatioViewHelper(context, null, this);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        helper = new RatioViewHelper(context, attrs, this);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RatioViewHelper(context, attrs, this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        helper = new RatioViewHelper(context, attrs, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED. This step must come before computeMeasureSpecs, because the helper reads
        // the measured width and height set here.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // re-measure, ignore original measure specs args
        int[] specs = helper.computeMeasureSpecs();
        // Both specs are EXACTLY, so the frame's final size is the ratio-derived size and the
        // children are measured inside it.
        super.onMeasure(specs[0], specs[1]);
    }

    /**
     * 高宽比
     *
     * @return the ratio value
     */
    public float getHeightWidthRatio() {
        return helper.getHeightWidthRatio();
    }

    /**
     * 默认：宽度固定，高度按比例
     *
     * @param ratio the height/width ratio
     */
    public void setHeightWidthRatio(float ratio) {
        helper.setHeightWidthRatio(ratio);
        // The helper only stores the value; without a new layout pass the view keeps its old size.
        requestLayout();
    }

    /**
     * @param heightFixed true for fixed height, false for fixed width
     */
    public void setHeightFixed(boolean heightFixed) {
        helper.setHeightFixed(heightFixed);
        requestLayout();
    }

    /**
     * @param ratio the height/width ratio
     * @param heightFixed true for fixed height, false for fixed width
     */
    public void setParam(float ratio, boolean heightFixed) {
        helper.setParam(ratio, heightFixed);
        requestLayout();
    }
}
