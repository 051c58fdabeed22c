/*
 * Draws the praise_back bitmap in a square whose side is the canvas width captured on the first
 * draw, then erases its top part in proportion to fillRatio. For example, setCapacity(0.3f) clears
 * the top 30% and leaves the bottom 70% visible.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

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

    private Bitmap backBitmap;
    private Paint paint;
    private int halfSize;
    private float fillRatio = 1f;

    public HourGlassView(Context context) {
        this(context, null);
    }

    public HourGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        backBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.praise_back);
    }

    public void setCapacity(float ratio) {
        fillRatio = ratio;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // halfSize is computed only once, so a later change of canvas width is not picked up.
        if (halfSize == 0) {
            canvas.drawARGB(0, 0, 0, 0);
            halfSize = canvas.getWidth() / 2;
        }

        // Drawing into an offscreen layer lets CLEAR erase only the bitmap, not whatever lies
        // under this view.
        int saved = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(backBitmap, null, new Rect(0, 0, halfSize * 2, halfSize * 2), paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The erased height is side × fillRatio, measured from the top; for example, side 200 with
        // ratio 0.25 erases rows 0 to 50.
        canvas.drawRect(0, 0, halfSize * 2, halfSize * 2 * fillRatio, paint);
        // The xfermode is reset so the shared paint draws the bitmap normally on the next frame.
        paint.setXfermode(null);

        canvas.restoreToCount(saved);
    }
}
