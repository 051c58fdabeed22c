/*
 * Draws a button whose state drawable, progress indicator and centred icon-plus-text label are
 * painted in onDraw on top of the Button's own drawing. measureWidth and measureHeight store the
 * chosen size in fields, and computeGeometry turns that size into a rounded-rectangle stroke path.
 * onSizeChanged derives progressRect and drawBounds from padding and stroke width, then renders
 * the progress and gray bitmaps at drawBounds size. updateProgress sets the shared progress value
 * that the stroke style (proStyle 0) and the bitmap styles (1 and 2) both read. The stroke path
 * exists only after onMeasure has run, and generated bitmaps only after a size change.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 带进度条的按钮。（支持圆形进度，分段进度条）以及文字+图标的绘制
 */
public class CycleProgressButtonView extends Button {

    final String logTag = CycleProgressButtonView.class.getSimpleName();

    /**
     * Degrees out of 360 kept in step with progress by updateProgress.
     */
    float sweepAngle = 0;

    /**
     * Padding box shrunk by half the stroke width plus 2 px on each side, recomputed in
     * onSizeChanged.
     */
    RectF progressRect = new RectF(0, 0, 0, 0);

    /**
     * Square at the right end of the stroke path; its semicircle is drawn clockwise from 12
     * o'clock. Built by computeGeometry.
     */
    RectF topArcRect;

    /**
     * Square at the left end of the stroke path; its semicircle is drawn clockwise from 6 o'clock.
     */
    RectF bottomArcRect;

    /**
     * progressRect shrunk by 1 px per side and truncated to ints. It is where buttonDrawable is
     * drawn, and the pixel space the progress bitmaps are built and cropped in.
     */
    Rect drawBounds = new Rect();

    Paint strokePaint;

    Paint textPaint;

    Paint highlightPaint = null;

    Drawable buttonDrawable = null;

    /**
     * Holds -1 only until initPaints sets 4. progressRect and the stroke path read it, so a later
     * change takes effect only on the next measure or size change.
     */
    float strokeWidth = -1f;

    int progressColor = 0xffffffff;

    int progress = 0;

    int startAngle = 270; // 默认12点钟方向，即0度圆弧开始

    final int maxProgress = 100;

    final int fullCircle = 360;

    // 是否显示进度条
    boolean drawProgress = true;

    // 二级进度
    int secondaryProgress = 0;
    /**
     * Crop target and source for the gray overlay; only proStyle 1 updates them.
     */
    Rect secondaryDst = new Rect();
    Rect secondarySrc = new Rect();
    /**
     * Built once at drawBounds size and then reused while it is not recycled, even after later
     * size changes.
     */
    Bitmap grayBitmap = null;
    /**
     * 0 draws the stroke path, 1 grows the bitmap from left to right, and 2 grows it from bottom
     * to top; any other value draws no progress.
     */
    int proStyle = 0;

    // 进度背景图
    private Drawable progressDrawable = null;

    // 进度条，先绘制底图，在绘制前景图(bitmap)
    private Rect progressDst = new Rect();

    private Rect progressSrc = new Rect();

    private Bitmap progressBitmap = null;

    /**
     * Set by setProgressBitmap. It stops onSizeChanged from rebuilding bitmaps, so the supplied
     * bitmap is kept.
     */
    private boolean customBitmap = false;

    private int progressHeight = 0;

    private int progressWidth = 0;

    private int lastLeft = 0;

    private int lastTop = 0;

    private int lastRight = 0;

    private int lastBottom = 0;

    PaintFlagsDrawFilter drawFilter = null;

    // 文字和icon
    private String drawText = "";

    private BitmapDrawable drawIcon = null;

    /**
     * Last size chosen by measureHeight and measureWidth. computeGeometry and drawTextAndIcon read
     * these instead of the view's laid-out size.
     */
    private int measuredHeight = 0;

    private int measuredWidth = 0;

    /**
     * Fallback for the text color list when it has no entry for the current drawable state.
     */
    private int defaultTextColor = 0xff396406;

    public CycleProgressButtonView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public CycleProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public CycleProgressButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaints();
    }

    Context context;

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // Overrides the field's initial value before strokePaint copies it.
        progressColor = 0xff06aaf6;

        // 画笔
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // Must run after strokePaint is created, because setStrokeWidth writes to it.
        setStrokeWidth(4);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(progressColor);

        // 文字和Icon画笔
        textPaint = this.getPaint();
        // textPaint is the Button's own text paint, so the setColor call in drawTextAndIcon also
        // changes the paint super.onDraw uses. The state-list default color is captured here as
        // the fallback.
        defaultTextColor = this.getTextColors().getDefaultColor();
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setTextSize(this.getTextSize());
            textPaint.setShadowLayer(1f, 0, 1, 0xc0ffffff);
            textPaint.setAntiAlias(true);
        }

        // 高亮笔刷
        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xffffff00);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // buttonDrawable is drawn after super.onDraw, so it covers the Button's background and
        // text.
        if (buttonDrawable != null) {
            canvas.setDrawFilter(drawFilter);
            buttonDrawable.setBounds(drawBounds);
            // (scrollX | scrollY) is zero only when both offsets are zero. Otherwise the canvas is
            // shifted by the scroll offset and back, so the drawable stays fixed in the view while
            // its content scrolls.
            if ((getScrollX() | getScrollY()) == 0) {
                buttonDrawable.draw(canvas);
            } else {
                canvas.translate(getScrollX(), getScrollY());
                buttonDrawable.draw(canvas);
                canvas.translate(-getScrollX(), -getScrollY());
            }
        }

        // Progress is hidden while the button is pressed.
        if (!this.isPressed() && drawProgress) {
            switch (proStyle) {
                case 0:
                    drawStrokeProgress(canvas);
                    break;
                case 1:
                case 2:
                    drawBitmapProgress(canvas);
                    break;
            }
        }

        // 绘制字段
        drawTextAndIcon(canvas);
    }

    /**
     * 设置起点角度（从12点方向开始画起）
     * 
     * @param angle 取值: [0~360], 如果超过360则减去360
     */
    public void setStartAngle(int angle) {
        // Subtracts 360 only once: 450 gives 90 and 800 gives 440. Negative angles are kept as
        // given.
        if (angle > fullCircle)
            startAngle = angle - fullCircle;
        else
            startAngle = angle;
    }

    public void updateProgress(int progress, int secondaryProgress) {
        // secondaryProgress is added into progress, so the stored value is the total: progress 30
        // with secondary 20 stores 50 and a sweep of 180 degrees. A negative total clamps to 0. A
        // total of 100 or more gives a full sweep, but progress keeps the value given.
        this.secondaryProgress = 0;
        if (secondaryProgress > 0) {
            progress += secondaryProgress;
            this.secondaryProgress = secondaryProgress;
        }
        if (progress < 0) {
            sweepAngle = 0;
            progress = 0;
        } else if (progress >= maxProgress) {
            sweepAngle = fullCircle;
        } else {
            sweepAngle = fullCircle * 1.0f / maxProgress * progress;
        }
        this.progress = progress;
        // postInvalidate lets this be called from non-UI threads.
        postInvalidate();
    }

    /**
     * 设置当前进度（[0,${maxProgress}])
     */
    public void setProgress(int pro) {
        updateProgress(pro, 0);
    }

    /**
     * 设置圆环宽度
     * 
     * @param width
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置进度条颜色
     * 
     * @param color
     */
    public void setButtomProgressColor(int color) {
        progressColor = color;
        strokePaint.setColor(progressColor);
    }

    /**
     * 设置状态Icon
     * 
     * @param resID
     */
    public void setButtonStateDrawable(final int resID) {
        try {
            // Resource load failures are reported to MainLogicCtrl instead of being thrown.
            buttonDrawable = getResources().getDrawable(resID);
            // The callback, together with verifyDrawable, lets the drawable invalidate this view.
            // Copying the current state and visibility makes it start in sync.
            buttonDrawable.setCallback(this);
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(getDrawableState());
            }
            buttonDrawable.setVisible(this.getVisibility() == VISIBLE, false);
            postInvalidate();
        } catch (Throwable e) {
            MainLogicCtrl.onResourceError();
        }
    }

    /**
     * Same setup as the resource overload, but without exception handling or a redraw request.
     */
    public void setButtonStateDrawable(Drawable resDrawable) {
        buttonDrawable = resDrawable;
        buttonDrawable.setCallback(this);
        if (buttonDrawable.isStateful()) {
            buttonDrawable.setState(getDrawableState());
        }
        buttonDrawable.setVisible(this.getVisibility() == VISIBLE, false);
    }

    /**
     * View状态改变回调
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Forwards pressed and other state changes so a stateful drawable switches its image.
        Drawable d = buttonDrawable;
        if (d != null && d.isStateful()) {
            d.setState(this.getDrawableState());
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting buttonDrawable here is what lets its own invalidation redraw this view.
        return who == buttonDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // With no padding, stroke 4 and a 200x60 view, progressRect is (4,4)-(196,56) and
        // drawBounds is (5,5)-(195,55).
        progressRect.set(left + strokeWidth / 2f + 2, top + strokeWidth / 2f + 2,
                w - right - strokeWidth / 2f - 2, h - bottom - strokeWidth / 2f - 2);

        drawBounds = new Rect((int) (progressRect.left + 1), (int) (progressRect.top + 1),
                (int) (progressRect.right - 1), (int) (progressRect.bottom - 1));
        // Bitmaps are sized to drawBounds, so they are regenerated on each size change unless a
        // custom bitmap was supplied.
        if (!customBitmap)
            updateBitmaps();
    }

    /**
     * 绘制文字和ICON
     * 
     * @param canvas
     */
    private void drawTextAndIcon(Canvas canvas) {

        // 考虑文字与Icon排列，都是在中心点开始绘制起始点

        // 测量文字大小
        Paint.FontMetrics fm = textPaint.getFontMetrics(); // 获得字体属性
        // The compound drawable padding is the gap between icon and text, and it counts even when
        // no icon is set.
        float padding = this.getCompoundDrawablePadding();
        // 字的大小
        float textSize = 0;
        if (drawText != null)
            textSize = textPaint.measureText(drawText);
        else
            textSize = textPaint.measureText("");
        float ts = this.getTextSize();

        // Icon大小
        float iconW = 0;
        float iconH = 0;

        if (drawIcon != null) {
            iconW = drawIcon.getIntrinsicWidth();
            iconH = drawIcon.getIntrinsicHeight();
        }

        // Icon and text are centred as one group. Width 200, icon 24, gap 8 and text 80 give left
        // (200-8-80-24)/2 = 44, which puts the icon at x 44 and the text at x 76. The icon is also
        // centred vertically.
        float top = (this.measuredHeight - iconH) / 2;
        float left = (this.measuredWidth - padding - textSize - iconW) / 2;

        // The baseline centres the text size in the height, then is raised by the font descent and
        // lowered 2 px.
        float textTop = (this.measuredHeight + ts) / 2 - fm.descent + 2;
        float textLeft = left + iconW + padding;

        // 根据按钮点按状态设置text颜色
        this.textPaint.setColor(this.getTextColors().getColorForState(this.getDrawableState(),
                defaultTextColor));

        RLog.verbose(logTag, "mTextIconPaint " + isEnabled()
                + (textPaint.getColor() == getResources().getColor(R.color.white)) + "  "
                + (textPaint.getColor() == getResources().getColor(R.color.textcolor_gray_disable)));
        // 绘制文字
        if (drawText != null) {
            canvas.drawText(drawText, textLeft, textTop,
                    textPaint);
        }

        // 绘制Icon
        if (drawIcon != null) {
            canvas.drawBitmap(drawIcon.getBitmap(),
                    left, top, textPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void updateBitmaps() {

        if (progressDrawable != null)
            try {
                // The drawable is rendered once into a bitmap of drawBounds size;
                // drawBitmapProgress crops this bitmap rather than scaling it.
                progressBitmap = createBitmapFromDrawable(progressDrawable, drawBounds.width(),
                        drawBounds.height());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        // The gray bitmap is only built when it is missing or recycled.
        if (grayBitmap == null || grayBitmap.isRecycled())
            try {
                // 创建灰色的bitmap
                grayBitmap = createBitmapFromDrawable(
                        getResources().getDrawable(R.drawable.inner_icon_cyclebtn_gray_progress),
                        drawBounds.width(), drawBounds.height());
            } catch (Throwable e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureWidth and measureHeight store their results in fields as the arguments are
        // evaluated, so computeGeometry must come after them.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        computeGeometry();
    }

    /**
     * EXACTLY uses the spec size. Otherwise it uses the background's intrinsic height, or the spec
     * size when there is no background or it reports no intrinsic size. AT_MOST limits are not
     * applied to the background size.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // 使用背景图尺寸
            if (getBackground() != null && getBackground().getIntrinsicHeight() >= 0)
                result = getBackground().getIntrinsicHeight();
            else
                result = specSize;
        }
        measuredHeight = result;
        return result;
    }

    /**
     * Same rule as measureHeight, using the intrinsic width.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // 使用背景图尺寸
            if (getBackground() != null && getBackground().getIntrinsicWidth() >= 0)
                result = getBackground().getIntrinsicWidth();
            else
                result = specSize;
        }
        measuredWidth = result;
        return result;
    }

    /**
     * 设置文字
     * 
     * @param resId
     */
    public void setSelDrawText(int resId) {
        // Unlike the String overload, this neither requests layout nor requests a redraw.
        drawText = getResources().getString(resId);
    }

    /**
     * 设置文字颜色
     * 
     * @param textColor
     */
    public void setSelDrawTextColor(int textColor) {
        // Only changes the fallback color passed to getColorForState in drawTextAndIcon.
        defaultTextColor = textColor;
    }

    /**
     * 设置文字
     * 
     * @param msg
     */
    public void setSelDrawText(String msg) {
        // requestLayout re-runs onMeasure, which also rebuilds the stroke path.
        drawText = msg;
        this.requestLayout();
        postInvalidate();
    }

    /**
     * 获取文字
     */
    public String getSelDrawText() {
        return drawText;
    }

    /**
     * 设置ICON
     */
    public void setSelDrawIcon(BitmapDrawable icon) {
        drawIcon = icon;
        postInvalidate();
    }

    /**
     * 设置ICON
     */
    public void setSelDrawIcon(int resId) {
        // Zero or negative ids clear the icon. A drawable that is not a BitmapDrawable leaves the
        // previous icon in place. No redraw is requested.
        if (resId <= 0)
            drawIcon = null;
        else
            try {
                Drawable d = getResources().getDrawable(resId);
                if (d != null && d instanceof BitmapDrawable)
                    drawIcon = (BitmapDrawable) d;
            } catch (Throwable e) {
                e.printStackTrace();
            }
    }

    /**
     * 获取进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 各段路径（直线、半圆）结束处的累计长度
     */
    float[] arcThresholds = new float[6];

    /**
     * 整个绘制线条的总长度
     */
    float totalLength;

    PointF[] centers = new PointF[2];

    /**
     * Points of the path, inset by strokeWidth: top centre, top right, bottom right, bottom left
     * and top left.
     */
    PointF[] vertices = new PointF[5];

    private void drawStrokeProgress(Canvas canvas) {

        // Progress maps linearly onto path length. For a 200x60 view with stroke 4, the thresholds
        // are 70, about 157.96, 297.96, 385.92 and 455.92. Progress 50 gives cur of about 227.96,
        // so the top line and right semicircle are drawn in full and the bottom line runs 70 px
        // left, from x 170 to 100. A cur at or past the last threshold draws the closed outline.
        float cur = (float) (totalLength * progress / 100.0);
        // 第1次绘制
        if (cur < arcThresholds[1]) {
            // 第一次绘制
            canvas.drawLine(vertices[0].x, vertices[0].y, vertices[0].x + cur, vertices[0].y,
                    strokePaint);
        } else {
            // 直线1 已经绘完
            canvas.drawLine(vertices[0].x, vertices[0].y, vertices[1].x, vertices[1].y, strokePaint);

            // 第2次绘制：进行半圆绘制
            if (cur < arcThresholds[2]) {
                // 半圆弧开始绘制, 每一次递增
                float sweepAngle = (cur - arcThresholds[1]) / (arcThresholds[2] - arcThresholds[1])
                        * 180;
                // The sweep is the covered fraction of the semicircle's length times 180 degrees,
                // starting at 12 o'clock and running clockwise down the right end.
                canvas.drawArc(topArcRect, 270.0f, sweepAngle, false, strokePaint);
            } else {
                // 第3次绘制:直线2
                // 圆弧已经绘制完毕
                canvas.drawArc(topArcRect, 270.0f, 180.0f, false, strokePaint);

                if (cur < arcThresholds[3]) {
                    // 直线2 绘制
                    float rcur = cur - (arcThresholds[2]);
                    canvas.drawLine(vertices[2].x, vertices[2].y, vertices[2].x - rcur,
                            vertices[3].y,
                            strokePaint);
                } else {
                    // 直线2 已经完毕
                    canvas.drawLine(vertices[2].x, vertices[2].y, vertices[3].x, vertices[3].y,
                            strokePaint);

                    // 第4次绘制 ： 圆弧
                    if (cur < arcThresholds[4]) {
                        // 圆弧绘制
                        float sweepAngle = (cur - arcThresholds[3])
                                / (arcThresholds[4] - arcThresholds[3]) * 180;
                        // Starts at 6 o'clock and runs clockwise up the left end.
                        canvas.drawArc(bottomArcRect, 90, sweepAngle, false, strokePaint);
                    } else {

                        // 圆弧已经绘制完毕
                        canvas.drawArc(bottomArcRect, 90, 180, false, strokePaint);

                        if (cur < arcThresholds[5]) {
                            // 直线1 再次绘制
                            float rcur = cur - arcThresholds[4];
                            canvas.drawLine(vertices[4].x, vertices[4].y, vertices[4].x + rcur,
                                    vertices[4].y, strokePaint);
                        } else {
                            // 绘制完全(线合
                            canvas.drawLine(vertices[4].x, vertices[4].y, vertices[0].x,
                                    vertices[0].y,
                                    strokePaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据测量尺寸计算进度路径的各段长度、顶点和圆弧区域
     */
    private void computeGeometry() {
        // arcThresholds holds cumulative lengths at the end of the top-right line, right
        // semicircle, bottom line, left semicircle and top-left line, with index 0 at 0; the last
        // one is the total length.
        arcThresholds[0] = 0;
        // Integer division, so the straight pieces use (width-height)/2 rounded down. Each
        // semicircle's length is pi times half of (height - strokeWidth).
        arcThresholds[1] = (measuredWidth - measuredHeight) / 2;
        arcThresholds[2] = (float) (arcThresholds[1] + (Math.PI * (measuredHeight - strokeWidth) / 2.0f));
        arcThresholds[3] = arcThresholds[2] + (measuredWidth - measuredHeight);
        arcThresholds[4] = (float) (arcThresholds[3] + (Math.PI * (measuredHeight - strokeWidth) / 2.0f));
        arcThresholds[5] = arcThresholds[4] + (measuredWidth - measuredHeight) / 2;

        totalLength = arcThresholds[5];

        centers[0] = new PointF(measuredHeight / 2, measuredHeight / 2);
        centers[1] = new PointF((measuredWidth - measuredHeight) / 2, measuredHeight / 2);

        vertices[0] = new PointF(measuredWidth / 2, (int) strokeWidth);
        vertices[1] = new PointF(measuredWidth - measuredHeight / 2, (int) strokeWidth);
        vertices[2] = new PointF(measuredWidth - measuredHeight / 2, measuredHeight
                - (int) strokeWidth);
        vertices[3] = new PointF(measuredHeight / 2, measuredHeight - (int) strokeWidth);
        vertices[4] = new PointF(measuredHeight / 2, (int) strokeWidth);

        // bottomArcRect covers the left square of the view and topArcRect the same square shifted
        // right by width-height; both are inset by strokeWidth.
        bottomArcRect = new RectF(strokeWidth, strokeWidth, measuredHeight - strokeWidth,
                measuredHeight - strokeWidth);

        topArcRect = new RectF(strokeWidth + (measuredWidth - measuredHeight), strokeWidth,
                measuredHeight - strokeWidth + (measuredWidth - measuredHeight), measuredHeight
                        - strokeWidth);
    }

    // ******************************************************************************************************
    protected void drawBitmapProgress(Canvas canvas) {

        // Recomputes the crop rectangles each frame from the current progress.
        updateBitmapRects();

        // bitmap
        if (progressBitmap != null && !progressBitmap.isRecycled())
            canvas.drawBitmap(progressBitmap, progressSrc, progressDst, this.getPaint());
        // The gray bitmap is drawn after the progress bitmap, so it covers the first
        // secondaryProgress part of it.
        if (grayBitmap != null && !grayBitmap.isRecycled() && secondaryProgress > 0)
            canvas.drawBitmap(grayBitmap, secondarySrc, secondaryDst, this.getPaint());
    }

    public void setProgressBitmap(Bitmap bmp) {
        // The bitmap is cropped in drawBounds pixels, so it should match that size. No redraw is
        // requested.
        progressBitmap = bmp;
        customBitmap = true;
    }

    public void setProgressDrawable(int resId) {
        try {
            setProgressDrawable(this.getContext().getResources().getDrawable(resId));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setProgressDrawable(Drawable drawable) {
        progressDrawable = drawable;
        // Rebuilds the bitmaps at the current drawBounds size. Before the first size change that
        // size is zero, so no bitmap is created.
        updateBitmaps();
        postInvalidate();
    }

    public static Bitmap createBitmapFromDrawable(Drawable d, int width, int height) {
        // Returns null when there is no drawable, a size is not positive, the size exceeds 800 by
        // 100, or allocation fails.
        if (d == null || width <= 0 || height <= 0 || width > 800 || height > 100)
            return null;
        Bitmap bitmap;
        try {
            // Opaque drawables use the 16-bit RGB_565 config; all others get ARGB_8888 so alpha is
            // kept.
            bitmap = Bitmap.createBitmap(width, height, d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565);
            if (bitmap == null)
                return null;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are saved and restored, so rendering at bitmap size does not move
        // where it draws elsewhere.
        Rect bounds = d.copyBounds();
        d.setBounds(0, 0, width, height);
        d.draw(canvas);
        d.setBounds(bounds);
        return bitmap;
    }

    public void setProStyle(int style) {
        proStyle = style;
    }

    /**
     * 更新左右延展的更新位置
     * 
     */
    private void updateBitmapRects() {
        if (proStyle == 1) {// 向右推，部分显示
            if (secondaryProgress > 0) {
                // Style 1 crops from the left. With drawBounds width 190 and progress 50,
                // progressWidth is 95, so the left 95 columns of the bitmap are drawn in place;
                // the gray overlay is cropped the same way by secondaryProgress.
                int gw = (int) (drawBounds.width() * (secondaryProgress * 1.0 / 100));
                int gh = drawBounds.height();
                secondaryDst.set(drawBounds.left, drawBounds.top, drawBounds.left + gw,
                        drawBounds.bottom);
                secondarySrc.set(0, 0, gw, gh);
            }
            progressWidth = (int) (drawBounds.width() * (progress * 1.0 / 100));
            progressHeight = drawBounds.height();
            progressDst.set(drawBounds.left, drawBounds.top, progressWidth + drawBounds.left,
                    drawBounds.bottom);
            progressSrc.set(0, 0, progressWidth, progressHeight);
        } else if (proStyle == 2) {// 向上走，部分显示
            progressWidth = drawBounds.width();
            // Style 2 crops from the bottom. With height 50 and progress 20 there are 10 rows, so
            // source rows 40 to 50 are drawn at the bottom 10 px of drawBounds.
            progressHeight = (int) (drawBounds.height() * (progress * 1.0 / 100));
            progressDst.set(drawBounds.left, drawBounds.height() - progressHeight + drawBounds.top,
                    drawBounds.right, drawBounds.bottom);
            progressSrc.set(0, drawBounds.height() - progressHeight, progressWidth,
                    drawBounds.height());
        }
    }

}
