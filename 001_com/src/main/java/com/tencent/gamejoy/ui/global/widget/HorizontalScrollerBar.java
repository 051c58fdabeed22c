/*
 * Draws a horizontal scroll indicator whose length matches the visible share of a horizontally
 * scrolling list's content. The list reports through two callbacks: onScrollPositionChanged sizes
 * the bar, works out how far it moves per pixel of content scroll, and rasterizes the drawable;
 * onScrolled then moves the target rectangle and redraws. setScrollBar and a measure pass must
 * both come before onScrollPositionChanged, because a missing drawable or zero size leaves no
 * bitmap, and onDraw then draws nothing.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 模仿Gallery的左右滑动指示条控件
 */
public class HorizontalScrollerBar extends View implements HorizontalListView.OnScrollChangeListener {
    private static final String TAG = HorizontalScrollerBar.class.getName();
    private int viewHeight = 0;
    private int viewWidth = 0;
    private Drawable scrollBarDrawable = null;
    private Bitmap scrollBarBitmap = null;
    private Rect destRect = new Rect();
    // 滚动条偏移位置
    private int scrollOffset = 0;
    private int scrollBarWidth = 0;
    private float scrollScale = 0f;
    private Paint paint = null;

    public HorizontalScrollerBar(Context context) {
        super(context);
        initPaint();

    }

    public HorizontalScrollerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HorizontalScrollerBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both sizes stay zero until the first measure; until then drawableToBitmap gets a zero
        // size and returns null.
        viewHeight = MeasureSpec.getSize(getMeasuredHeight());
        viewWidth = MeasureSpec.getSize(getMeasuredWidth());
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScrollBar(canvas);
    }

    private void drawScrollBar(Canvas canvas) {
        if (scrollBarBitmap != null) {
            // With a null source rectangle the whole bitmap is drawn into destRect; the bitmap was
            // built at destRect's size, so it is not stretched.
            canvas.drawBitmap(scrollBarBitmap, null, destRect, paint);
        }
    }

    /**
     * 将drawable绘制成指定大小的滚动条 bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = null;
        if (drawable != null && width > 0 && height > 0) {
            try {
                // Opaque drawables use the 16-bit RGB_565 config to save memory; anything
                // translucent needs ARGB_8888 to keep alpha. If allocation throws (for example out
                // of memory), bitmap stays null and no bar is drawn.
                bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                // The drawable's own bounds are saved and restored around the draw, so other users
                // of the same drawable keep their layout.
                Rect r = drawable.copyBounds();
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                drawable.setBounds(r);
            }
        }

        return bitmap;
    }

    /**
     * 设置滚动条
     */
    public void setScrollBar(Drawable drawable) {
        // Only stored; the bitmap is built on the next onScrollPositionChanged.
        scrollBarDrawable = drawable;
    }

    @Override
    public void onScrolled(int xOffset) {
        // Example: viewWidth 300, container 400, content 1200 give a bar width of 100 and a scale
        // of 0.25; the largest xOffset, 800, maps to 200, which puts the bar's right edge exactly
        // at the view's edge.
        scrollOffset = (int) (scrollScale * xOffset);
        // offsetTo moves the rectangle and keeps its width and height.
        destRect.offsetTo(scrollOffset, 0);

        invalidate();
    }

    @Override
    public void onScrollPositionChanged(int containerWidth, int contentWidth, int xOffset) {

        // INVISIBLE hides the bar but keeps its layout space. The else branch runs only when
        // content is wider, so contentWidth - containerWidth is positive there.
        if (containerWidth >= contentWidth) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);

            // Integer arithmetic truncates the width; example 300*400/1200 = 100.
            scrollBarWidth = viewWidth * containerWidth / contentWidth;
            scrollScale = (float) (1.0 * (viewWidth - scrollBarWidth) / (contentWidth - containerWidth));

            // A new bitmap is built on every call, because the bar width changes with the content
            // width.
            scrollBarBitmap = drawableToBitmap(scrollBarDrawable, scrollBarWidth, viewHeight);

            destRect.set(0, 0, scrollBarWidth, viewHeight);// 目标矩形

            // The fresh rectangle starts at x 0, so the current offset is applied at once.
            onScrolled(xOffset);
        }
    }
}
