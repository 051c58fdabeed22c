/*
 * Draws an image button with a circular progress ring inside its padding, then paints a selector
 * drawable and an optional state icon over it, in that order. updateProgress turns progress into a
 * sweep angle and keeps a separate secondary value, which is drawn as a leading segment in
 * secondaryPaint's color. onSizeChanged derives the ring rectangle and the smaller drawBounds from
 * padding, stroke width and densityScale. Unless the measure spec is exact, the size comes from
 * the image drawable plus padding.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 带圆形进度条的按钮
 */
public class CycleProgressView extends ImageButton {

    final String logTag = CycleProgressView.class.getSimpleName();

    float sweepAngle = 0;

    RectF progressRect = new RectF(0, 0, 0, 0);

    Rect drawBounds = new Rect();

    Paint arcPaint;

    Paint highlightPaint = null;

    /**
     * Drawn on top with no callback and no state updates, so it is not told about pressed or other
     * states.
     */
    Drawable stateDrawable = null;

    /**
     * Gets state changes through drawableStateChanged and can invalidate this view via
     * verifyDrawable.
     */
    Drawable selectorDrawable = null;

    float strokeWidth = -1f;

    int progressColor = 0xffffffff;

    int progress = 0;

    int startAngle = 270; // 默认12点钟方向，即0度圆弧开始

    final int maxProgress = 100;

    final int fullCircle = 360;

    // 是否显示进度条
    boolean drawArcEnabled = true;
    PaintFlagsDrawFilter drawFilter = null;

    // 二级进度
    int secondaryProgress = 0;
    Paint secondaryPaint = null;

    public CycleProgressView(Context context) {
        super(context);
        initPaints();
    }

    public CycleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CycleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        progressColor = 0xff06aaf6;

        // 画笔
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(progressColor);

        // Must be created before setStrokeWidth, which also writes to secondaryPaint.
        secondaryPaint = new Paint();
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setColor(0xff818f98);

        this.setStrokeWidth(4);
        // Pixels per density-independent unit. It replaces the 1.5 field default before any size
        // change reads it.
        densityScale = DLApp.screenDensity / 160f;

        // 高亮笔刷
        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xffffff00);

        // Installs the default selector; a load failure goes to MainLogicCtrl.onResourceError.
        this.setButtonSelector(R.drawable.selector_inner_icon_cyclebtn);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressRect == null || secondaryPaint == null)
            return;
        if (drawArcEnabled) {

            // With secondary 20 and progress 30, the secondary arc covers 270 to 342 degrees (72),
            // and the main arc starts at 342 and sweeps 108. The secondary span is not part of
            // sweepAngle here.
            if (this.secondaryProgress > 0) {
                RLog.verbose(logTag, "ondraw " + secondaryProgress + "  sweep" + sweepAngle);
                // 先画主进度
                canvas.drawArc(progressRect, startAngle + this.secondaryProgress * 3.6f,
                        sweepAngle, false, arcPaint);
                // 再画二级进度
                canvas.drawArc(progressRect, startAngle, this.secondaryProgress * 3.6f, false,
                        secondaryPaint);
            } else {
                canvas.drawArc(progressRect, startAngle, sweepAngle, false, arcPaint);
            }
        }

        // Selector and state icon are drawn after the ring, so they cover its inner area.
        if (selectorDrawable != null) {
            canvas.setDrawFilter(drawFilter);
            selectorDrawable.setBounds(drawBounds);
            selectorDrawable.draw(canvas);
        }

        if (stateDrawable != null) {
            stateDrawable.setBounds(drawBounds);
            stateDrawable.draw(canvas);
        }
    }

    /**
     * 设置起点角度（从12点方向开始画起）
     * 
     * @param angle 取值: [0~360], 如果超过360则减去360
     */
    public void setStartAngle(int angle) {
        // Subtracts 360 only once; negative angles are kept.
        if (angle > fullCircle)
            startAngle = angle - fullCircle;
        else
            startAngle = angle;
    }

    /**
     * 更新进度
     * 
     * @param progress
     * @param secondaryProgress
     */
    public void updateProgress(int progress, int secondaryProgress) {
        RLog.verbose(logTag, "ondraw setprogress" + progress + "==" + secondaryProgress);
        // Unlike the button view, secondaryProgress stays separate and is not added to progress.
        // Progress below 0 becomes 0, and 100 or more sweeps a full circle.
        this.secondaryProgress = 0;
        if (secondaryProgress > 0)
            this.secondaryProgress = secondaryProgress;
        if (progress < 0) {
            sweepAngle = 0;
            progress = 0;
        } else if (progress >= maxProgress) {
            sweepAngle = fullCircle;
        } else {
            sweepAngle = fullCircle * 1.0f / maxProgress * progress;
        }
        this.progress = progress;
        this.postInvalidate();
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
        arcPaint.setStrokeWidth(strokeWidth);
        this.secondaryPaint.setStrokeWidth(strokeWidth);

    }

    /**
     * 设置进度条颜色
     * 
     * @param color
     */
    public void setButtomProgressColor(int color) {
        progressColor = color;
        arcPaint.setColor(progressColor);
    }

    /**
     * 设置状态Icon
     * 
     * @param resID
     */
    public void setButtonStateDrawable(final int resID) {
        // The icon is swapped and redrawn; no callback or state is set on it.
        try {
            this.stateDrawable = getResources().getDrawable(resID);
            this.postInvalidate();
        } catch (Throwable e) {
            MainLogicCtrl.onResourceError();
        }
    }

    /**
     * 设置点按状态的SelectorDrawable
     * 
     * @param resID
     */
    public void setButtonSelector(int resID) {
        try {
            this.selectorDrawable = getResources().getDrawable(resID);
            this.selectorDrawable.setCallback(this);
            if (selectorDrawable.isStateful())
                selectorDrawable.setState(getDrawableState());
            this.postInvalidate();
        } catch (Throwable e) {
            MainLogicCtrl.onResourceError();
        }
    }

    /**
     * View状态改变回调
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        Drawable d = selectorDrawable;
        if (d != null && d.isStateful())
            d.setState(this.getDrawableState());
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Only selectorDrawable is accepted here, so only it can trigger redraws through
        // invalidation.
        return who == selectorDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // The ring is inset by padding, half the stroke and 1.3333334 * densityScale, so the
        // stroke, centred on the rectangle edge, stays inside the padding box.
        progressRect.set(left + strokeWidth / 2f + 1.3333334f * densityScale, top + strokeWidth / 2f
                + 1.3333334f * densityScale, w - right - strokeWidth / 2f - 1.3333334f * densityScale, h
                - bottom - strokeWidth / 2f - 1.3333334f * densityScale);

        updateBounds();

    }

    float densityScale = 1.5f;

    void updateBounds() {
        // ext is two thirds of densityScale, which is 1 px at densityScale 1.5.
        float ext = 1 * 2 * densityScale / 3;
        drawBounds = new Rect((int) (progressRect.left + ext), (int) (progressRect.top + ext),
                (int) (progressRect.right - ext), (int) (progressRect.bottom - ext));
    }

    /**
     * 根据图片和内边距测量控件大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * EXACTLY uses the spec size. Otherwise it uses the image's intrinsic height plus vertical
     * padding, ignoring AT_MOST limits, or the spec size when no image is set.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // 使用图片尺寸加内边距
            if (getDrawable() != null)
                result = getDrawable().getIntrinsicHeight() + getPaddingBottom() + getPaddingTop();
            else
                result = specSize;
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // 使用图片尺寸加内边距
            if (getDrawable() != null)
                result = getDrawable().getIntrinsicWidth() + getPaddingRight() + getPaddingLeft();
            else
                result = specSize;
        }
        return result;
    }

}
