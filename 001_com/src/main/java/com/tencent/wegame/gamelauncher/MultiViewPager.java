/*
 * ViewPager that shows the current page centered with parts of its neighbors visible on both
 * sides. On each measure it derives the page content width from the pager height and
 * itemAspectRatio. It pads every child on both sides by the leftover space and sets a negative
 * page margin that pulls the neighbors into that space. When the margin changes, another layout is
 * posted.
 */
package com.tencent.wegame.gamelauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支持两边漏出 ViewPager
 */
public class MultiViewPager extends ViewPager {
    /**
     * Page height over page width, so content width is height / itemAspectRatio.
     */
    private float itemAspectRatio = 0.5f;
    private float itemMargin;

    public MultiViewPager(Context context) {
        super(context);
        initAttributes(null);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiViewPager, 0, 0);
            itemAspectRatio = a.getFloat(R.styleable.MultiViewPager_itemAspectRatio, itemAspectRatio);
            // The 10 px default applies only when attributes are given; with no attributes the
            // margin stays 0.
            itemMargin = a.getDimension(R.styleable.MultiViewPager_itemMargin, 10.0f);
            a.recycle();
        }

        // Two pages are kept on each side, so the neighbors peeking in at the edges are already
        // created.
        setOffscreenPageLimit(2);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: width 1080, height 400 and ratio 0.5 give content width 800 and offset 140;
        // with itemMargin 10 the page margin is -270, so the next page's content starts 10 px past
        // the current one's.
        int offset = Math.round((width - height / itemAspectRatio) / 2.0f);

        boolean pageMarginChanged = false;
        int pageMargin = Math.round(-offset * 2 + itemMargin);

        if (getPageMargin() != pageMargin) {
            setPageMargin(pageMargin);
            pageMarginChanged = true;
        }

        for (int i = 0, c = getChildCount(); i < c; ++i) {
            View childView = getChildAt(i);
            int paddingLeft = childView.getPaddingLeft();
            int paddingRight = childView.getPaddingRight();
            // Padding is reset only when either side differs from the offset; top and bottom
            // padding are kept.
            if (paddingLeft != offset || paddingRight != offset) {
                childView.setPadding(offset, childView.getPaddingTop(), offset, childView.getPaddingBottom());
            }
        }

        // Lay out again once the page margin has changed
        Handler handler = getHandler();
        // Posted rather than run inside onMeasure, so the new margin takes effect in a later
        // layout pass; before the view is attached there is no handler and nothing is posted.
        if (pageMarginChanged && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
