/*
 * Flow layout that places children left to right and starts a new line when the next child does
 * not fit the width inside the padding. onMeasure and onLayout repeat the same wrapping rule so
 * they agree on where lines break. onLayout first records each line's height in lineHeights, then
 * places children, centering each one vertically in its line unless its gravity asks for bottom or
 * top. Children carry FrameLayout.LayoutParams, which give them margins and a gravity, and the
 * default params are wrap-content and vertically centered.
 */
package com.tencent.gamemgc.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HorizontalLabelLayout extends ViewGroup {
    protected FrameLayout.LayoutParams newDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return newDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return newLayoutParams(attrs);
    }

    public HorizontalLabelLayout(Context context) {
        super(context);
    }

    public HorizontalLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLabelLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    private int lineHeights[];

    public FrameLayout.LayoutParams newLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FrameLayout.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FrameLayout.LayoutParams;
    }

    /**
     * onMeasure流程大致同普通LinearLayout一致，只是在需要换行时换行而已
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;

        // Width left for children; each child is still measured with widthUsed 0, so it may be as
        // wide as a whole line.
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The cast holds because checkLayoutParams admits only FrameLayout.LayoutParams, a
            // MarginLayoutParams subclass.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                childWidth += lp.leftMargin + lp.rightMargin;
                childHeight += lp.topMargin + lp.bottomMargin;
                // If the child fits once its right margin is dropped, it stays on this line
                // without that margin. Example: width 100, lineWidth 70, child 25 wide with a
                // right margin of 10 makes 35; 105 is over 100 but 95 fits, so the line grows by
                // 25.
                if (lineWidth + childWidth > specWidthSize &&
                        (lineWidth + childWidth - lp.rightMargin) <= specWidthSize) {
                    childWidth -= lp.rightMargin;
                } else if (lineWidth + childWidth > specWidthSize) {
                    maxWidth = Math.max(maxWidth, lineWidth);
                    lineWidth = 0;
                    maxHeight += lineHeight;
                    lineHeight = 0;
                }
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is still open after the loop, so its width and height are added here along
        // with the padding.
        maxWidth = Math.max(maxWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        maxHeight += lineHeight + getPaddingTop() + getPaddingBottom();
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        // resolveSize keeps the wanted size under an AT_MOST limit and takes the spec size when
        // the spec is EXACTLY.
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    /**
     * onLayout流程同onMeasure流程类似
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        // Lines are worked out again from the final width given to layout, which can differ from
        // the measured width.
        int popupInnerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();

        int lineWidth = 0, lineHeight = 0, lineTotalHeight = 0;
        int currLineNum = 0;

        // 此处需要提前确定每行的高度后才能进行放置
        if ((lineHeights == null) && count > 0 || (lineHeights != null && lineHeights.length < count)) {
            lineHeights = new int[count];
        } else if (lineHeights != null) {
            for (int i = 0; i < lineHeights.length; ++i) {
                lineHeights[i] = 0;
            }
        }

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                childWidth += lp.leftMargin + lp.rightMargin;
                childHeight += lp.topMargin + lp.bottomMargin;

                if (lineWidth + childWidth > popupInnerWidth &&
                        (lineWidth + childWidth - lp.rightMargin) <= popupInnerWidth) {
                    childWidth -= lp.rightMargin;
                } else if (lineWidth + childWidth > popupInnerWidth) {
                    // Closing a line stores its tallest child's height, margins included, at that
                    // line's index.
                    lineHeights[currLineNum++] = lineHeight;
                    lineTotalHeight += lineHeight;
                    lineWidth = lineHeight = 0;
                }
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Stores the height of the open last line, whether or not the last child is visible.
            if (i == count - 1) {
                lineHeights[currLineNum] = lineHeight;
            }
        }

        // The second pass repeats the same wrapping, so currLineNum matches the indexes filled
        // above.
        currLineNum = lineHeight = lineWidth = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                childWidth += lp.leftMargin + lp.rightMargin;
                childHeight += lp.topMargin + lp.bottomMargin;

                if (lineWidth + childWidth > popupInnerWidth &&
                        (lineWidth + childWidth - lp.rightMargin) <= popupInnerWidth) {
                    childWidth -= lp.rightMargin;
                } else if (lineWidth + childWidth > popupInnerWidth) {
                    lineWidth = 0;
                    y += lineHeight;
                    lineHeight = 0;
                    currLineNum++;
                }

                // cx and cy are the child's top-left corner inside its margins; lineWidth moves on
                // by the full width, margins included.
                int cx = x + lineWidth + lp.leftMargin;
                int cy = y + lp.topMargin;
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);

                if (lp instanceof FrameLayout.LayoutParams) {
                    int gravity = ((FrameLayout.LayoutParams) lp).gravity;
                    // FrameLayout marks an unset gravity as -1, so children without one are
                    // centered vertically.
                    if (gravity == -1) {
                        gravity = Gravity.CENTER_VERTICAL;
                    }

                    int vgravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    switch (vgravity) {

                        case Gravity.CENTER_VERTICAL:
                            // Example with no margins: line height 40 and child height 20 move cy
                            // down by 10.
                            cy = cy + (lineHeights[currLineNum] - childHeight) / 2;
                            break;

                        case Gravity.BOTTOM:
                            cy = cy + lineHeights[currLineNum] - childHeight;
                            break;

                        // Top or any other vertical gravity leaves the child at the top of its
                        // line.
                        default:
                            break;
                    }
                }

                // Uses the measured size without margins, because the margins are already counted
                // in cx and cy.
                child.layout(cx, cy, cx + child.getMeasuredWidth(), cy + child.getMeasuredHeight());
            }
        }
    }
}
