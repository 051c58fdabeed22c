/*
 * Shows its image clipped to a pointy-top hexagon, with optional rounded corners and an optional
 * stroked outline. The size comes from the radius plus padding and ignores what the parent offers.
 * On API 28 and later, each draw repeats ImageView's matrix and padding steps to render the
 * drawable into an offscreen bitmap, then masks it with the hexagon in a second bitmap using
 * SRC_IN. On older versions it draws the normal image into a saved layer and masks it with DST_IN.
 * init derives sizes, paints and buffers from the radius, padding and border settings, so those
 * values only take effect when it runs.
 */
package com.tencent.wegame.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tencent.wegame.common.R;

import java.lang.reflect.Field;

public class PolygonView extends AppCompatImageView {

    private static final String TAG = PolygonView.class.getSimpleName();

    /**
     * Ordered to match the integer values of the android:scaleType attribute, which the
     * constructor uses directly as an index.
     */
    private static final ScaleType[] sScaleTypeArray = {
            ScaleType.MATRIX, ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER,
            ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE
    };

    private static final int DEF_BORDER_COUNT = 6;
    private static final float DEF_RADIUS = 30.0f;

    /**
     * Distance from the hexagon's centre to each vertex, so the shape is 2 * mRadius tall and
     * mRadius * sqrt(3) wide.
     */
    private float mRadius;
    private int mWidth;
    private int mHeight;
    private Paint mPolygonPaint;
    private Paint mBorderPaint;
    private float mCornerRadius;
    private Path mPolygonPath;
    private PorterDuffXfermode mPorterDuffXfermode;
    private int mBorderCount;
    private float mBorderWidth;
    private int mBorderColor;

    private Bitmap mImageBmp;
    private Canvas mImageCanvas;

    private Bitmap mPolygonBmp;
    private Canvas mPolygonBgCanvas;
    private RectF mPolygonRect;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.PolygonView, defStyleAttr, 0);

        mRadius = ta.getDimension(R.styleable.PolygonView_pv_radius, DEF_RADIUS);
        mBorderCount = ta.getInt(R.styleable.PolygonView_pv_border_count, DEF_BORDER_COUNT);
        mBorderWidth = ta.getDimension(R.styleable.PolygonView_pv_border_width, 0.0f);
        mBorderColor = ta.getColor(R.styleable.PolygonView_pv_border_color, Color.TRANSPARENT);
        mCornerRadius = ta.getDimension(R.styleable.PolygonView_pv_corner_radius, 0.0f);

        // -1 means the attribute is absent, which selects CENTER_CROP below.
        int index = ta.getInt(R.styleable.PolygonView_android_scaleType, -1);
        ta.recycle();

        if (index != -1) {
            setScaleType(sScaleTypeArray[index]);
        } else {
            setScaleType(ScaleType.CENTER_CROP);
        }

        init();
    }

    private void init() {
        mPolygonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPolygonPaint.setAntiAlias(true);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);

        // Example: radius 30 gives width (int)(30 * 1.732) = 51 and height 60, so with no padding
        // the view measures 51 x 60.
        int szWidth = (int) (mRadius * Math.sqrt(3.0));
        int szHeight = (int) (mRadius * (2.0f));

        mWidth = szWidth + getPaddingLeft() + getPaddingRight();
        mHeight = szHeight + getPaddingTop() + getPaddingBottom();

        // SRC_IN keeps the image only where the hexagon is already drawn (compat path); DST_IN
        // keeps the already drawn image only where the hexagon is then painted.
        if (usingCompatMode()) {
            mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            initCompatIfNeeded();
        } else {
            mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }
    }

    /**
     * Both buffers are sized mWidth x mHeight, and old ones are recycled first because a new
     * radius changes that size.
     */
    private void initCompatIfNeeded() {
        if (usingCompatMode()) {
            mPolygonRect = new RectF(0, 0, mWidth, mHeight);
            if (mPolygonBmp != null && !mPolygonBmp.isRecycled()) {
                mPolygonBmp.recycle();
                mPolygonBmp = null;
            }
            mPolygonBmp = Bitmap.createBitmap(mWidth, mHeight, Config.ARGB_4444);
            mPolygonBgCanvas = new Canvas(mPolygonBmp);

            if (mImageBmp != null && !mImageBmp.isRecycled()) {
                mImageBmp.recycle();
                mImageBmp = null;
            }
            mImageBmp = Bitmap.createBitmap(mWidth, mHeight, Config.ARGB_4444);
            mImageCanvas = new Canvas(mImageBmp);
        }
    }

    private boolean usingCompatMode() {
        return Build.VERSION.SDK_INT >= 28;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so layout_width and layout_height do not change the size.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (usingCompatMode()) {
            drawImgCompat(canvas);
        } else {
            // The layer gives DST_IN its own destination, so masking trims only the image from
            // super.onDraw and not what lies beneath the view; restore composites the result back.
            canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            mPolygonPaint.setXfermode(mPorterDuffXfermode);
            drawRoundPolygon(mPolygonPaint, canvas, false);
            mPolygonPaint.setXfermode(null);
            canvas.restore();
        }

        // The outline is drawn after masking and straight onto the real canvas, so it is not
        // clipped away.
        if (mBorderWidth > 0)
            drawRoundPolygon(mBorderPaint, canvas, true);
    }

    protected void drawImgCompat(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        int w = drawable.getIntrinsicWidth(),
                h = drawable.getIntrinsicHeight();
        if (w == 0 || h == 0) {
            return; // nothing to draw (empty bounds)
        }

        // Both buffers persist between frames, so they are cleared before reuse to keep old pixels
        // from showing.
        mPolygonBmp.eraseColor(Color.TRANSPARENT);
        mPolygonBgCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        prepareBitmap(drawable);

        // Drawn first with no xfermode, the hexagon becomes the destination; the image drawn next
        // with SRC_IN survives only inside it, at 1:1 since mPolygonRect is the bitmap's own size.
        drawRoundPolygon(mPolygonPaint, mPolygonBgCanvas, false);
        mPolygonPaint.setXfermode(mPorterDuffXfermode);
        mPolygonBgCanvas.drawBitmap(mImageBmp, null, mPolygonRect, mPolygonPaint);
        canvas.drawBitmap(mPolygonBmp, 0, 0, null);
        mPolygonPaint.setXfermode(null);
    }

    private void prepareBitmap(Drawable drawable) {
        mImageBmp.eraseColor(Color.TRANSPARENT);
        mImageCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Two levels above the runtime class; for a plain PolygonView this is ImageView, which
        // declares the two fields read below.
        Class<?> superCls = this.getClass().getSuperclass().getSuperclass();

        Matrix drawMatrix = getMatrix();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();

        boolean cropToPadding = false;

        int left = getLeft();
        int right = getRight();
        int top = getTop();
        int bottom = getBottom();

        // Read ImageView's private crop/matrix state via reflection
        try {
            Field cropToPaddingField = superCls.getDeclaredField("mCropToPadding");
            boolean accessible = cropToPaddingField.isAccessible();
            cropToPaddingField.setAccessible(true);
            cropToPadding = cropToPaddingField.getBoolean(this);
            cropToPaddingField.setAccessible(accessible);

            Field mDrawMatrixField = superCls.getDeclaredField("mDrawMatrix");
            accessible = mDrawMatrixField.isAccessible();
            mDrawMatrixField.setAccessible(true);
            drawMatrix = (Matrix) mDrawMatrixField.get(this);
            mDrawMatrixField.setAccessible(accessible);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        //-------- draw = super.onDraw(canvas) ---------------------//
        boolean needsDraw = (drawMatrix != null || paddingTop != 0 || paddingLeft != 0);
        // Mirrors ImageView's drawing: with no draw matrix and no top or left padding the drawable
        // is drawn as is; otherwise it is clipped when cropping to padding, shifted by the padding
        // and transformed by the matrix.
        if (!needsDraw) {
            drawable.draw(mImageCanvas);
        } else {
            // Restoring to this count undoes the clip, translate and concat, so the reused canvas
            // starts untransformed next frame.
            int saveCount = mImageCanvas.getSaveCount();
            mImageCanvas.save();
            if (cropToPadding) {
                final int scrollX1 = this.getScrollX();
                final int scrollY1 = this.getScrollY();
                mImageCanvas.clipRect(scrollX1 + paddingLeft, scrollY1 + paddingTop,
                        scrollX1 + right - left - paddingRight,
                        scrollY1 + bottom - top - paddingBottom);
            }

            mImageCanvas.translate(paddingLeft, paddingTop);

            if (drawMatrix != null) {
                mImageCanvas.concat(drawMatrix);
            }
            drawable.draw(mImageCanvas);
            mImageCanvas.restoreToCount(saveCount);
        }
        //-------------------draw end --------------------//
    }

    private void drawRoundPolygon(Paint p, Canvas canvas, boolean stroke) {
        // For the outline, the outermost coordinates move inward by half the stroke width so the
        // stroke is not cut off at the view's edges.
        final float bi = stroke && mBorderWidth > 0 ? (mBorderWidth / 2) : 0;
        final float r2 = mRadius / 2;
        final float r0 = (float) (mRadius * Math.sqrt(3.0) / 2);

        if (mPolygonPath == null)
            mPolygonPath = new Path();
        mPolygonPath.reset();

        // With radius 30, r0 = 25.98 and r2 = 15, the vertices run clockwise from the top: (25.98,
        // 0), (51.96, 15), (51.96, 45), (25.98, 60), (0, 45), (0, 15).
        final float x0 = 0 + bi, x1 = (r0 * 2) - bi, x2 = (r0 * 2) - bi, x3 = r0, x4 = 0 + bi, x5 = 0
                + bi;

        final float y0 = 0 + bi, y1 = r2, y2 = r2 + mRadius, y3 = mRadius * 2 - bi,
                y4 = mRadius + r2, y5 = r2;

        // The clamp is written back to mCornerRadius, so an oversized corner radius stays reduced
        // on later draws.
        if (mCornerRadius > r0)
            mCornerRadius = r0;
        float r = mCornerRadius;
        final boolean bRadius = Float.compare(r, 0.0f) > 0;
        // Each corner is cut by stopping the edge r short of the vertex and curving on to the next
        // edge with the vertex as control point; the offset is (rx, rr) along slanted edges and r
        // straight up or down along vertical ones. Example: r = 4 gives rx = 3.46 and rr = 2, so
        // the top corner runs from (x3 - 3.46, 2) via (x3, 0) to (x3 + 3.46, 2).
        if (bRadius) {
            final float rr = r / 2;
            final float rx = (float) ((r) * Math.sqrt(3.0) / 2);

            //--------.moveTo(x3, y0);------
            mPolygonPath.moveTo(x3 - rx, y0 + rr);
            mPolygonPath.quadTo(x3, y0, x3 + rx, y0 + rr);

            //--------.lineTo(x1, y1);------
            mPolygonPath.lineTo(x1 - rx, y1 - rr);
            mPolygonPath.quadTo(x1, y1, x1 - rx + rx, y1 - rr + rr + r);

            //--------.lineTo(x2, y2);------
            mPolygonPath.lineTo(x2, y2 - r);
            mPolygonPath.quadTo(x2, y2, x2 - rx, y2 - r + rr + r);

            //--------.lineTo(x3, y3);------
            mPolygonPath.lineTo(x3 + rx, y3 - rr);
            mPolygonPath.quadTo(x3, y3, x3 + rx - 2 * rx, y3 - rr);

            //--------.lineTo(x4, y4);-------
            mPolygonPath.lineTo(x4 + rx, y4 + rr);
            mPolygonPath.quadTo(x4, y4, x4 + rx - rx, y4 + rr - rr - r);

            //--------.lineTo(x5, y5);-------
            mPolygonPath.lineTo(x5, y5 + r);
            mPolygonPath.quadTo(x5, y5, x5 + rx, y5 + r - rr - r);

            //--------.lineTo(x0, y0);-------
            mPolygonPath.lineTo(x3 - rx, y0 + rr);
        } else {
            mPolygonPath.moveTo(x3, y0);
            mPolygonPath.lineTo(x1, y1);
            mPolygonPath.lineTo(x2, y2);
            mPolygonPath.lineTo(x3, y3);
            mPolygonPath.lineTo(x4, y4);
            mPolygonPath.lineTo(x5, y5);
            mPolygonPath.lineTo(x0, y0);
        }

        mPolygonPath.close();

        canvas.drawPath(mPolygonPath, p);
    }

    public void setRadius(float r) {
        // Float.compare skips the rebuild for an equal value; only invalidate is called here, so
        // the new size reaches the parent when the view is next measured.
        if (Float.compare(r, mRadius) != 0) {
            mRadius = r;
            init();
            invalidate();
        }
    }
}
