/*
 * An ImageSpan that reports font metrics sized to its drawable and draws the drawable centred
 * vertically in the line.
 */
package com.tencent.gamemgc.common.ui.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class FineImageSpan extends ImageSpan {
 
    public FineImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }
 
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            /**
             *  行高取drawable的高度，并相对基线上移字体高度的四分之一
             */
            int lineheight = pfm.bottom - pfm.top;
            int drawableheight = rect.bottom - rect.top;
            // Example: drawable height 60 and line height 40 give top 20 and bottom 40, so ascent
            // -40 and descent 20 span 60, and the baseline sits 10 below the drawable's centre.
            int top = drawableheight / 2 - lineheight / 4;
            int bottom = drawableheight / 2 + lineheight / 4;
            fm.ascent = - bottom;
            fm.top = - bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
 
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
         
        // Centres the drawable between top and bottom: top 0, bottom 80 and bounds bottom 60
        // translate by 10; save and restore keep the shift off later text.
        int transY = (bottom - top - drawable.getBounds().bottom)/2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);

        canvas.restore();  
    }
}
