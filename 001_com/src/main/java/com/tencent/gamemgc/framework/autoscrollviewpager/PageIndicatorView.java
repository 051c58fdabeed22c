/*
 * Draws one dot bitmap per page in a horizontal row, using a distinct bitmap for the current page.
 * The view sizes itself from the selected bitmap plus a fixed gap. State arrives only through
 * setPageAndIndex. A change in the page count triggers a new layout, because the width depends on
 * it, while a change in the index only triggers a redraw.
 */
package com.tencent.gamemgc.framework.autoscrollviewpager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;

/**
 * 自动轮播图页指示器
 * </p>
 * <b><font color="red">页数或当前位置变化时需要调用setPageAndIndex进行更新(不会自动更新)</font></b>
 */
public class PageIndicatorView extends View {
    /**
     * Static, so the 6dp gap is converted to pixels once, by the first instance, and shared by all
     * instances.
     */
    private static int dotSize=0;
    public PageIndicatorView(Context context) {
        super(context);
        init();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if(dotSize == 0)
            dotSize = DeviceUtils.dipToPx(getContext(), 6.0F);

        Resources res = getResources();
        normalBitmap = BitmapFactory.decodeResource(res,
                R.drawable.mgc_slides_normal);
        selectedBitmap = BitmapFactory.decodeResource(res,
                R.drawable.mgc_slides_fouse);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 pages, 12px bitmaps and a 9px gap give a width of 4*12 + 3*9 = 75. The height
        // is one bitmap.
        this.setMeasuredDimension(selectedBitmap.getWidth() * pageCount + dotSize
                * (pageCount - 1), selectedBitmap.getHeight());
    }

    public void setPageAndIndex(int pageCount, int currentIndex) {
        // An out-of-range index falls back to the first dot. For example, count 3 with index 5
        // selects dot 0.
        if (currentIndex >= pageCount)
            currentIndex = 0;
        boolean needRebuild = this.pageCount != pageCount;

        if (needRebuild || this.currentIndex != currentIndex) {
            this.pageCount = pageCount;
            this.currentIndex = currentIndex;
            // A count change alters the measured width, so a new layout is needed; an index change
            // alone only redraws.
            if (needRebuild)
                requestLayout();
            else
                invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int l = 0;
        int height = selectedBitmap.getHeight();
        int width = selectedBitmap.getWidth();
        // Centers the row vertically in case the view is laid out taller than the bitmap.
        int top = (getHeight() - height) / 2;
        for (int i = 0; i < pageCount; ++i) {
            canvas.drawBitmap(i == currentIndex ? selectedBitmap
                    : normalBitmap, l, top, null);
            // Each dot starts one bitmap width plus one gap after the previous one, which matches
            // the width computed in onMeasure.
            l += width + dotSize;
        }
    }

    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
    private int pageCount;
    private int currentIndex;

}
