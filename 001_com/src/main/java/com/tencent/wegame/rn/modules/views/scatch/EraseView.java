/*
 * Implements a React Native scratch-card layer. A drawable is stretched to the canvas size and
 * kept in an offscreen bitmap. Finger strokes are drawn into that bitmap with a DST_OUT paint,
 * which cuts transparent holes in it. When the finger lifts, a sample of the bitmap is checked for
 * cleared pixels. Once half the sample is clear, the next draw hides the view and sends an action
 * 3 event to JavaScript.
 */
package com.tencent.wegame.rn.modules.views.scatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.tencent.wegame.rn.R;

public class EraseView extends View {
    /**
     * The green colour has no visible effect: DST_OUT scales the existing pixels by one minus the
     * stroke's alpha and ignores the stroke's colour.
     */
    private Paint erasePaint;
    private PorterDuffXfermode clearXfermode;
    /*
     * 橡皮轨迹路径
     */
    private Path erasePath;

    /**
     * Draws into eraseBitmap. Both are created together on the first draw and then reused, so
     * erasures add up in the bitmap across strokes.
     */
    private Canvas eraseCanvas;
    private Bitmap eraseBitmap;

    /**
     * Share of sampled mask pixels fully cleared, from 0 to 1. It is updated only on finger lift,
     * and 0.5 or more makes the next draw hide the view.
     */
    private float erasedFraction = 0.0f;
    /**
     * Reused buffer for getPixels, sized to width*height of eraseBitmap. Only the first half of
     * each row is filled.
     */
    private int[] pixels;

    public EraseView(Context context) {
        this(context, null);
    }

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setColor(Color.GREEN);
        erasePaint.setDither(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setFilterBitmap(true);
        erasePaint.setStrokeWidth(28);

        // 使用DST_OUT模式，擦除路径内容
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        // 初始化路径
        erasePath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is checked before any drawing and is never reset, so after the threshold the mask
        // is not painted again.
        if (erasedFraction >= 0.5f) {
            this.setVisibility(GONE);
            setEraseEvent(3);
            if (eraseBitmap != null) {
                eraseBitmap.recycle();
                eraseBitmap = null;
            }
            return;
        }

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // The mask is sized once, from the first canvas it is drawn into. Later size changes don't
        // rebuild it.
        if (eraseBitmap == null) {
            Resources res = getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.gift_erase_image, null);

            // 取得图片xy像素
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Matrix m = new Matrix();
            // The two scales are separate, so the image is stretched to fill the canvas exactly.
            // For example, a 300x150 image on a 600x600 canvas gets 2.0 and 4.0.
            float scaleWidht = ((float) width) / bitmapWidth;
            float scaleHeight = ((float) height) / bitmapHeight;
            m.postScale(scaleWidht, scaleHeight);// 缩放
            eraseBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, true);

            Log.e("datata", "width = " + width + "bitmap width = " + eraseBitmap.getWidth());

            eraseCanvas = new Canvas(eraseBitmap);
            bitmap.recycle();
        }

        // The whole current stroke is redrawn into the bitmap on each frame. Earlier strokes are
        // already cleared in the bitmap, so resetting the path on a new touch loses nothing.
        drawErasePath();
        // 绘制遮罩图片
        canvas.drawBitmap(eraseBitmap, 0, 0, null);
    }

    /*
     * 绘制擦除路径，用于设置橡皮擦属性，清除图层。属于base画布
     */
    private void drawErasePath() {
        erasePaint.setXfermode(clearXfermode);
        eraseCanvas.drawPath(erasePath, erasePaint);
    }

    /*
     * 更改橡皮擦路径
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN returns true so the view keeps getting the move and up events of the
        // gesture. Other actions fall through to View's default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 每次按下时，重置路径
                erasePath.reset();
                erasePath.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                erasePath.lineTo(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                erasedFraction = computeErasedFraction();
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Wraps the action code under the key "action" and dispatches it as an onTouchEvent for this
     * view's id. The event is dropped if there is no UI manager or dispatcher.
     */
    private void setEraseEvent(int action) {
        WritableMap payload = Arguments.createMap();
        payload.putInt("action", action);
        OnTouchEvent event = new OnTouchEvent(getId(), payload);

        ReactContext reactContext = (ReactContext) getContext();
        if (reactContext != null) {
            UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
            if (uiManager != null) {
                EventDispatcher eventDispatcher = uiManager.getEventDispatcher();
                if (eventDispatcher != null) {
                    eventDispatcher.dispatchEvent(event);
                }
            }
        }
    }

    /**
     * Samples the middle half of the mask's width at every second column and row, and counts
     * pixels whose whole ARGB value is 0. For a 400x200 bitmap, x 100 to 299 is read and 100x100
     * pixels are sampled, so 5000 zero pixels give 0.5. Returns 0 when there is no mask or it has
     * no area.
     */
    private float computeErasedFraction() {
        float fraction = 0.0f;

        if (eraseBitmap == null) {
            return fraction;
        }

        int width = eraseBitmap.getWidth();
        int height = eraseBitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return fraction;
        }

        if (pixels == null) {
            pixels = new int[width * height];
        }
        // 只采样中间一半宽度的区域，每隔一个像素取样
        eraseBitmap.getPixels(pixels, 0, width, width / 4, 0, width / 2, height);
        int result = 0;
        int total = 0;
        for (int column = 0; column < width / 2; column += 2) {
            for (int row = 0; row < height; row += 2) {
                int index = row * width + column;
                // Only fully cleared pixels count. Anti-aliased stroke edges that keep some alpha
                // are treated as not erased.
                if (pixels[index] == 0) {
                    result++;
                }
                total++;
            }
        }
        if (total != 0) {
            fraction = 1.0f * result / total;
        }

        return fraction;
    }
}
