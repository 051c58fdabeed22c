/*
 * Draws the praise_back image scaled into a square as wide as the view, then erases the top part
 * of it so that only a bottom fraction stays visible, like an hourglass draining. Callers drive
 * the fill through setCapacity, which triggers a redraw.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wegame.gamevoice.R;

public class HourGlassView extends View {
    private Paint paint;
    private int halfSize;
    private Bitmap bitmap;
    /**
     * Fraction of the image height erased from the top: 1 clears the whole image and 0 clears
     * none.
     */
    private float capacity = 1f;

    public HourGlassView(Context context) {
        this(context, null);
    }

    public HourGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.praise_back);
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The side length is taken from the canvas width on the first draw only and is not
        // recomputed later.
        if (halfSize == 0) {
            canvas.drawARGB(0, 0, 0, 0);
            halfSize = canvas.getWidth() / 2;
        }

        int saveLayerFlags = Canvas.ALL_SAVE_FLAG;
        // An offscreen layer keeps the CLEAR below from erasing whatever lies behind the view; it
        // only erases the bitmap drawn into this layer.
        int saveLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, saveLayerFlags);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, 2 * halfSize, 2 * halfSize), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With width 100 (halfSize 50) and capacity 0.3, rows 0 to 30 are cleared and the bottom
        // 70 stay visible.
        canvas.drawRect(0, 0, 2 * halfSize, capacity * 2 * halfSize, paint);
        // The Xfermode is reset so the next bitmap draw uses normal blending.
        paint.setXfermode(null);
        canvas.restoreToCount(saveLayerId);
    }
}
