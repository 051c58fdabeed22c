package com.tencent.wegame.common.textspan;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text colour and text size (in pixels) in one span.
 */
public class StyleableTextSpan extends MetricAffectingSpan {
    private final int color;
    private final int textSize;

    public StyleableTextSpan(int color, int textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(textSize);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setTextSize(textSize);
    }
}
