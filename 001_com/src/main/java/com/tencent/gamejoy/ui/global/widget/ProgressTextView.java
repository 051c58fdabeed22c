/*
 * Draws a TextView whose top part is filled with a colour read from XML, covering the share of
 * progress still missing, and then draws the text over that fill. setProgress clamps the value and
 * requests a redraw, and onDraw reuses the one Paint and Rect made in initDrawing.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class ProgressTextView extends TextView {

    /**
     * A value of 0 turns the fill off; it stays 0 with the one-argument constructor, which skips
     * readAttributes.
     */
    private int color = 0;
    private Paint paint;
    protected float progress = 0.0F;

    private Rect bounds;

    public ProgressTextView(Context context) {
        super(context);

        initDrawing();
    }

    public ProgressTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.readAttributes(context, attributeSet);
        this.initDrawing();
    }

    public ProgressTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        this.readAttributes(context, attributeSet);
        this.initDrawing();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ColumnarProgressView);
        // Index 0 of the ColumnarProgressView styleable, defaulting to 0 (no fill) when the
        // attribute is absent.
        color = attributes.getColor(0, 0);
        attributes.recycle();
    }

    private void initDrawing() {
        paint = new Paint();
        paint.setAntiAlias(true);
        bounds = new Rect();
    }

    public void setProgress(float progress) {
        // Keeps the value in 0..100 so the fill height computed in onDraw stays inside the view.
        if (progress <= 0.0F) {
            progress = 0.0F;
        } else if (progress > 100.0F) {
            progress = 100.0F;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.color != 0) {
            Rect tempRect = bounds;
            bounds.top = 0;
            tempRect.left = 0;
            bounds.right = getWidth();
            // Height 200 with progress 25 gives bottom = 75 * 200 / 100 = 150, so the top 150 px
            // are painted; at 100 nothing is painted.
            bounds.bottom = (int) ((100.0F - this.progress) * getHeight() / 100.0F);

            paint.setColor(color);
            canvas.drawRect(bounds, paint);
        }
        // Runs after the fill so the text is drawn on top of it.
        super.onDraw(canvas);
    }
}
