/*
 * Draws GIF frames into the current bounds with some corners rounded and others left square. The
 * bitmap shader is built lazily on the first rounded draw and dropped whenever the bounds or
 * radius change, so each frame is placed within the bounds last given to onBoundsChange.
 */
package com.tencent.gamejoy.photopicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.FloatRange;

import pl.droidsonroids.gif.transforms.Transform;

public class FlexibleCornerRadiusTransform implements Transform {

    private final RectF bounds = new RectF();
    /**
     * Bit 1 is top-left, 2 top-right, 4 bottom-left, 8 bottom-right; a set bit means rounded.
     */
    protected int cornerFlags;
    private float radius;
    private Shader shader;

    /**
     * @param radius radius of rounded corners
     * @param cornerFlags flags of the corners that are rounded
     */
    public FlexibleCornerRadiusTransform(@FloatRange(from = 0) float radius, int cornerFlags) {
        setRadius(radius);
        this.cornerFlags = cornerFlags;
    }

    private void setRadius(@FloatRange(from = 0) float radius) {
        // Negative radii are clamped to 0, and the cached shader is dropped only when the value
        // actually changes.
        radius = Math.max(0.0F, radius);
        if (radius != this.radius) {
            this.radius = radius;
            shader = null;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
        shader = null;
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, Bitmap frame) {
        if (radius == 0) {
            // With no radius the frame is simply scaled into the bounds, and no shader is needed.
            canvas.drawBitmap(frame, null, bounds, paint);
        } else {
            if (shader == null) {
                shader = new BitmapShader(frame, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setTranslate(bounds.left, bounds.top);
                // Maps frame pixels onto the bounds: a 100x50 frame in 200x200 bounds at (10,10)
                // is scaled 2x across and 4x down, then shifted by 10 on each axis.
                matrix.preScale(bounds.width() / frame.getWidth(), bounds.height() / frame.getHeight());
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            canvas.drawRoundRect(bounds, radius, radius, paint);
            // XOR with 15 picks the unrounded corners: flags 3 give 12, so the two bottom corners
            // are painted back square.
            int corners = cornerFlags ^ 15;
            if ((corners & 1) != 0)
                canvas.drawRect(bounds.left, bounds.top, bounds.left + radius, bounds.top + radius, paint);
            if ((corners & 2) != 0)
                canvas.drawRect(bounds.right - radius, bounds.top, bounds.right, bounds.top + radius, paint);
            if ((corners & 4) != 0)
                canvas.drawRect(bounds.left, bounds.bottom - radius, bounds.left + radius, bounds.bottom, paint);
            if ((corners & 8) != 0)
                canvas.drawRect(bounds.right - radius, bounds.bottom - radius, bounds.right, bounds.bottom, paint);
        }
    }
}
