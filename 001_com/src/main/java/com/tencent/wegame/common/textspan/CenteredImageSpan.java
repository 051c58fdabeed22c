package com.tencent.wegame.common.textspan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the line's text instead of on its baseline, with room kept on
 * its right and left.
 */
public class CenteredImageSpan extends ImageSpan {
    private final int rightMargin;
    private final int leftMargin;

    public CenteredImageSpan(Context context, int resourceId) {
        this(context, resourceId, 0, 0);
    }

    public CenteredImageSpan(Context context, int resourceId, int rightMargin, int leftMargin) {
        super(context, resourceId);
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int center = (textMetrics.descent + textMetrics.ascent) / 2;
            fm.ascent = Math.min(textMetrics.ascent, center - height / 2);
            fm.descent = Math.max(textMetrics.descent, center + height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return leftMargin + drawable.getBounds().width() + rightMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        int center = y + (textMetrics.descent + textMetrics.ascent) / 2;
        canvas.save();
        canvas.translate(x + leftMargin, center - drawable.getBounds().height() / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
