package com.tencent.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of equal cells, row by row: android:numColumns columns,
 * android:horizontalSpacing and android:verticalSpacing between the cells. Each row is as high as
 * its highest child.
 */
public class CustomGridLayout extends ViewGroup {

    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.horizontalSpacing, android.R.attr.verticalSpacing,
            android.R.attr.numColumns};

    private int numColumns = 1;

    private int horizontalSpacing;

    private int verticalSpacing;

    public CustomGridLayout(Context context) {
        super(context);
    }

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        horizontalSpacing = a.getDimensionPixelSize(0, 0);
        verticalSpacing = a.getDimensionPixelSize(1, 0);
        numColumns = Math.max(1, a.getInt(2, 1));
        a.recycle();
    }

    public int getNumColumns() {
        return numColumns;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    private int cellWidth(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight() - horizontalSpacing * (numColumns - 1);
        return Math.max(0, inner / numColumns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth(width) + getPaddingLeft() + getPaddingRight(),
                MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, cellSpec, heightMeasureSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            visible++;
            if (visible % numColumns == 0) {
                height += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
        }
        if (visible % numColumns != 0) {
            height += rowHeight;
        } else if (visible > 0) {
            height -= verticalSpacing;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = cellWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * (cellWidth + horizontalSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == numColumns) {
                column = 0;
                top += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
        }
    }
}
