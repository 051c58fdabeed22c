/*
 * Draws a row of page dots: the focused drawable for the current page and the unfocused drawable
 * for the others, with a gap between them. Count, gap and both drawables come from XML attributes,
 * with defaults of no dots, a 6dp gap and library icons. setPageState updates the count and the
 * index. It asks for a new layout when the count changes and only redraws when just the index
 * changes. Nothing is drawn unless there are at least two pages.
 */
package com.tencent.dslist.adapterview.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.dslistframework.R;

/**
 * 滑动页指示器
 */
public class SlidePageIndicatorView extends View {

    private int gap;
    private Drawable unfocusDrawable;
    private Drawable focusDrawable;
    private int count;
    private int currentIndex;

    public SlidePageIndicatorView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SlidePageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SlidePageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        count = 0;
        currentIndex = 0;
        // Default gap: at density 2, 6dp gives 12px, and at density 1.5 it gives 9px.
        gap = dpToPx(context, 6);

        int focusDrawableRes = R.drawable.slide_page_indicator_view_focus_icon;
        int unfocusDrawableRes = R.drawable.slide_page_indicator_view_unfocus_icon;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidePageIndicatorView);
            count = ta.getInt(R.styleable.SlidePageIndicatorView_drawableCount, count);
            gap = ta.getDimensionPixelSize(R.styleable.SlidePageIndicatorView_drawableGap, gap);
            focusDrawableRes = ta.getResourceId(R.styleable.SlidePageIndicatorView_focusIndicatorDrawable, focusDrawableRes);
            unfocusDrawableRes = ta.getResourceId(R.styleable.SlidePageIndicatorView_unfocusIndicatorDrawable, unfocusDrawableRes);
            ta.recycle();
        }

        // 聚焦样式
        focusDrawable = getResources().getDrawable(focusDrawableRes);
        // Both drawables are given bounds at the origin with their intrinsic size; onDraw places
        // each one by moving the canvas.
        focusDrawable.setBounds(0, 0, focusDrawable.getIntrinsicWidth(), focusDrawable.getIntrinsicHeight());
        // 非聚焦样式
        unfocusDrawable = getResources().getDrawable(unfocusDrawableRes);
        unfocusDrawable.setBounds(0, 0, unfocusDrawable.getIntrinsicWidth(), unfocusDrawable.getIntrinsicHeight());
    }

    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 6 * 1.5 + 0.5
        // = 9.5 gives 9.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One focused dot plus (count-1) unfocused dots, each with a gap before it. With focus
        // width 10, unfocus width 8, gap 6 and count 4 this gives 10 + 3 * 14 = 52. The parent's
        // specs are ignored.
        int width = focusDrawable.getIntrinsicWidth() + Math.max(0, count - 1) * (unfocusDrawable.getIntrinsicWidth() + gap);
        int height = Math.max(focusDrawable.getIntrinsicHeight(), unfocusDrawable.getIntrinsicHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count > 1) {
            int left = 0;
            for (int i = 0; i < count; i++) {
                // save/restore undoes each translate, so only left carries the horizontal offset
                // from dot to dot.
                canvas.save();
                Drawable drawable = i == currentIndex ? focusDrawable : unfocusDrawable;
                // Centres each dot vertically, so dots shorter than the view sit in the middle.
                canvas.translate(left, (getHeight() - drawable.getIntrinsicHeight()) / 2f);
                drawable.draw(canvas);
                left += (drawable.getIntrinsicWidth() + gap);
                canvas.restore();
            }
        }
    }

    public void setPageState(int count, int currentIndex) {
        // Clamping: a negative count becomes 0, and any index outside [0, count) becomes 0. So
        // setPageState(3, 5) focuses the first dot.
        if (count < 0) {
            count = 0;
        }
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (currentIndex >= count) {
            currentIndex = 0;
        }

        boolean sizeChanged = this.count != count;
        boolean changedIndex = this.currentIndex != currentIndex;
        if (sizeChanged || changedIndex) {
            this.count = count;
            this.currentIndex = currentIndex;
            // A new count changes the measured width and needs a layout pass; a new index only
            // needs a redraw.
            if (sizeChanged) {
                requestLayout();
            } else {
                invalidate();
            }
        }
    }
}
