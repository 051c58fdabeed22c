/*
 * Circular progress view drawn from its width: a base ring, an optional fill color, a centered
 * percent label and a progress arc sweeping progress / max of a full turn. Style 0 draws the arc
 * as a stroke and can show the label; style 1 draws a filled sector with no label. Colors, sizes
 * and limits come from RoundProgressBar attributes with defaults. setProgress clamps to max and
 * asks for a redraw through postInvalidate.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {

    private Paint paint;
    private int circleColor;
    private int circleProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private int progress;
    private boolean textIsDisplayable;
    // 0: stroked ring, 1: filled sector
    private int style;
    /**
     * Degrees where the arc starts, measured clockwise from the 3 o'clock position; the default
     * -90 starts at 12 o'clock.
     */
    private int startAngle;
    private int backColor;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        circleColor = typedArray.getColor(
                R.styleable.RoundProgressBar_roundColor, 0xFFFF0000);
        circleProgressColor = typedArray.getColor(
                R.styleable.RoundProgressBar_roundProgressColor, 0xFF00FF00);
        textColor = typedArray.getColor(
                R.styleable.RoundProgressBar_textColor, 0xFF00FF00);
        // Dimension defaults are raw pixels: 15 for the text and 5 for the ring width.
        textSize = typedArray.getDimension(
                R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = typedArray.getDimension(
                R.styleable.RoundProgressBar_roundWidth, 5);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = typedArray.getBoolean(
                R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        startAngle = typedArray.getInt(R.styleable.RoundProgressBar_startAngle, -90);
        backColor = typedArray.getColor(R.styleable.RoundProgressBar_backColor, 0x00000000);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is read, so the circle is centered at (w/2, w/2) and fits a square view.
        // The radius drops by half the stroke so the ring stays inside the bounds, e.g. width 100
        // and stroke 5 give radius 47.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 2);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        // Drawn after the ring at the same radius, so the fill covers the ring's inner half.
        if (backColor != 0) {
            paint.setAntiAlias(true);
            paint.setColor(backColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centre, centre, radius, paint);
        }

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Example: progress 30 of max 200 gives 15, shown as 15%.
        int percent = (int) (((float) progress / (float) max) * 100);
        float textWidth = paint.measureText(percent + "%");

        // A baseline of centre + textSize/2 places the text roughly on the vertical center; a 0%
        // label is never drawn.
        if (textIsDisplayable && percent != 0 && style == 0) {
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize/2, paint);
        }

        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleProgressColor);
        RectF oval1 = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);

        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // Integer sweep: progress 30 of 200 gives 360*30/200 = 54 degrees, and max 0 gives
                // no sweep.
                canvas.drawArc(oval1, startAngle, max == 0 ? 0 : 360 * progress / max, false, paint);
                break;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true closes the arc into a pie slice; nothing is drawn at progress 0.
                if (progress != 0)
                    canvas.drawArc(oval1, startAngle, max == 0 ? 0 : 360 * progress / max, true, paint);
                break;
            default:
                break;
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Zero is accepted, and onDraw then draws no arc.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Values above max are lowered to max, e.g. 150 with max 100 stores 100; postInvalidate lets
     * this be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Color and size setters only store the value; a change shows on the next redraw, such as one
     * caused by setProgress.
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
