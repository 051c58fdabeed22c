/*
 * Color drawable that fills its bounds with its color, then draws a second content drawable on top
 * at that drawable's intrinsic size, placed by a gravity code. On each draw, updateBounds
 * recomputes the content offset from the current bounds. The canvas is translated by that offset
 * around the content draw, and save and restore keep the shift from leaking to later drawing.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * 可双层叠加的图片，主用于icon的底边类
 * 
 */
public class BackgroundDrawable extends ColorDrawable {

    private Drawable drawable;

    private int offsetX;

    private int offsetY;

    // 1 表示居中
    private int gravity = 1;

    public BackgroundDrawable() {
        super();
    }

    public BackgroundDrawable(int color) {
        super(color);
    }

    public void setContentDrawable(Drawable d) {
        // A null drawable removes the overlay, leaving only the color. Invalidating lets the host
        // redraw with the new content.
        drawable = d;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawable != null) {
            // Recomputed on every draw, so changes in the host bounds or the content size show up
            // without a separate callback.
            updateBounds();
            int x = getOffsetX();
            int y = getOffsetY();
            canvas.save();
            if (x != 0 || y != 0) {
                canvas.translate(x, y);
            }
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The content's bitmap when the content is a BitmapDrawable; null otherwise.
     */
    public Bitmap getBitmap() {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * The content keeps its intrinsic size and only its position changes. For example, a 100x60
     * host with 40x20 content and centered gravity gives offsets of 30 and 20. Content larger than
     * the host gets negative offsets and extends past the host's edges.
     */
    public void updateBounds() {
        if (drawable != null) {
            Rect bounds = getBounds();
            int vw = bounds.width();
            int vh = bounds.height();
            int w = contentWidth();
            int h = contentHeight();
            offsetX = computeHorizontalOffset(vw, w, gravity);
            offsetY = computeVerticalOffset(vh, h, gravity);
            drawable.setBounds(0, 0, w, h);
        }
    }

    private int contentWidth() {
        return drawable.getIntrinsicWidth();
    }

    private int contentHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * Integer division truncates toward zero, so a leftover of 5 pixels gives a centered offset of
     * 2.
     */
    private static int computeHorizontalOffset(int hostWidth, int contentWidth, int gravity) {
        int offset = 0;
        switch (gravity) {
            // 靠左
            case 2:
            case 5:
            case 6:
                offset = 0;
                break;
            // 靠右
            case 3:
            case 4:
            case 7:
                offset = hostWidth - contentWidth;
                break;
            default:
                offset = (hostWidth - contentWidth) / 2;
                break;

        }
        return offset;
    }

    private static int computeVerticalOffset(int hostHeight, int contentHeight, int gravity) {
        int offset = 0;
        switch (gravity) {
            // 靠上
            case 2:
            case 3:
            case 8:
                offset = 0;
                break;
            // 靠下
            case 4:
            case 5:
            case 9:
                offset = hostHeight - contentHeight;
                break;
            default:
                offset = (hostHeight - contentHeight) / 2;
                break;

        }
        return offset;
    }

    private int getOffsetX() {
        return offsetX;
    }

    private int getOffsetY() {
        return offsetY;
    }

}
