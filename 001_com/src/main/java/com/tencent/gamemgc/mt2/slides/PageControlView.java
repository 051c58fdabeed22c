/*
 * Draws a row of page dots, one bitmap per page: the focused bitmap for the current page and the
 * normal bitmap for the rest. setPageState stores the count and the current page. A change of
 * count triggers a new layout, since the width depends on it; a change of page alone only redraws.
 */
package com.tencent.gamemgc.mt2.slides;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;

public class PageControlView extends View {

    private Bitmap normalBitmap;
    private Bitmap focusedBitmap;
    private int pageCount;
    private int currentPage;

    /**
     * Static, so it is computed from the first view's context and shared by every instance.
     */
    private static int itemSpacing;

    public PageControlView(Context context) {
        super(context);
        initBitmaps();
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }

    private void initBitmaps(){
        if(itemSpacing == 0)
            itemSpacing = DeviceUtils.dipToPx(getContext(), 6);
        Resources resources = getResources();
        normalBitmap = BitmapFactory.decodeResource(resources, R.drawable.mgc_slides_normal);
        focusedBitmap = BitmapFactory.decodeResource(resources, R.drawable.mgc_slides_fouse);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: 3 pages of 12 px dots with 18 px spacing give 3*12 + 2*18 =
        // 72 px. Math.max keeps zero pages at width 0.
        super.setMeasuredDimension(pageCount * focusedBitmap.getWidth() + Math.max(0, pageCount - 1) * itemSpacing,
                focusedBitmap.getHeight());
    }

    public void setPageState(int count, int current){
        // An out-of-range current page falls back to the first dot.
        if(current >= count)
            current = 0;
        boolean change = this.pageCount != count;
        if(change || this.currentPage != current){
            this.pageCount = count;
            this.currentPage = current;
            if(change)
                requestLayout();
            else
                invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap;
        int height = focusedBitmap.getHeight();
        int width = focusedBitmap.getWidth();
        int x = 0;
        // Dots are centred vertically and step right by the focused bitmap's width plus the
        // spacing.
        int y = (getHeight() - height) / 2;
        for(int i = 0;i<pageCount;i++) {
            bitmap = (i == currentPage) ? focusedBitmap : normalBitmap;
            canvas.drawBitmap(bitmap, x, y, null);
            x += itemSpacing + width;
        }
    }
}
