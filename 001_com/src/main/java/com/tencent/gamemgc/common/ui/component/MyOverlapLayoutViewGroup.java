/*
 * Measures every child that is not GONE against this view's own spec and sizes itself to the
 * largest child width and the largest child height plus padding. It then lays each such child over
 * the same padded rectangle. onMeasure and onLayout skip the same children, so GONE views neither
 * add size nor get positioned. At layout time children are stretched to the padded area, whatever
 * size they measured to.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stacks all visible children on top of each other, each filling the padded area.
 */
public class MyOverlapLayoutViewGroup extends ViewGroup {

    public MyOverlapLayoutViewGroup(Context context) {
        super(context);
    }

    public MyOverlapLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOverlapLayoutViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        // Find out how big everyone wants to be
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            // Measure the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childRight = (child.getMeasuredWidth());
            int childBottom = (child.getMeasuredHeight());
            // Track the largest child size
            if (childRight > maxWidth) {
                maxWidth = childRight;
            }

            if (childBottom > maxHeight) {
                maxHeight = childBottom;
            }
        }

        // Account for this view padding
        int childWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        int childHeight = maxHeight + getPaddingTop() + getPaddingBottom();

        // Check against our minimum height and width
        if (getSuggestedMinimumHeight() > childHeight)
            childHeight = getSuggestedMinimumHeight();

        if (getSuggestedMinimumWidth() > childWidth) {
            childWidth = getSuggestedMinimumWidth();
        }
        // resolveSize keeps the wanted size under UNSPECIFIED, caps it under AT_MOST and uses the
        // spec size under EXACTLY. An AT_MOST width of 100 turns the 120 above into 100.
        int measuredWidth = resolveSize(childWidth, widthMeasureSpec);
        int measuredHeight = resolveSize(childHeight, heightMeasureSpec);

        // Report our final dimensions.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int parentLeft = getPaddingLeft();
        // right - left is this view's own width, so the bounds are in this view's coordinates, and
        // every child gets the same padded rectangle.
        int parentRight = right - left - getPaddingRight();
        int parentTop = getPaddingTop();
        int parentBottom = bottom - top - getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            int childLeft = parentLeft;
            int childTop = parentTop;

            child.layout(childLeft, childTop, parentRight, parentBottom);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to MATCH_PARENT on both sides.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return params;
    }

}
