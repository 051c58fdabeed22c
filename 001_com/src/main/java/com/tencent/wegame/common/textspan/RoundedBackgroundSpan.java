package com.tencent.wegame.common.textspan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * Draws its text in a box: a rounded rect of the background colour, or the background drawable
 * stretched over the box. The box is the text plus the paddings, at least the given width, with
 * the margins kept outside it. It takes clicks through LinkTouchMovementMethod; both handlers do
 * nothing here.
 */
public class RoundedBackgroundSpan extends ReplacementSpan implements LinkTouchMovementMethod.TouchableSpan {

    public static class Options {
        private int leftMargin;
        private int rightMargin;
        private int lrPadding;
        private int btPadding;
        private int width;
        private int textColor;
        private int textSize;
        private int backgroundColor;
        private Drawable drawableBg;
        private boolean drawableWrapped;

        public Options setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public Options setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public Options setLrPadding(int lrPadding) {
            this.lrPadding = lrPadding;
            return this;
        }

        public Options setBtPadding(int btPadding) {
            this.btPadding = btPadding;
            return this;
        }

        /**
         * The smallest width of the box in pixels.
         */
        public Options setWidth(int width) {
            this.width = width;
            return this;
        }

        public Options setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Options setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Options setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Options setDrawableBg(Drawable drawableBg) {
            this.drawableBg = drawableBg;
            return this;
        }

        public Options setDrawableBg(Bitmap bitmap) {
            this.drawableBg = new BitmapDrawable(bitmap);
            return this;
        }

        /**
         * True: the box is as tall as the text and its paddings. False: it fills the line.
         */
        public Options setDrawableWrapped(boolean drawableWrapped) {
            this.drawableWrapped = drawableWrapped;
            return this;
        }
    }

    private final Options options;

    public RoundedBackgroundSpan(Options options) {
        this.options = options;
    }

    private float boxWidth(Paint paint, CharSequence text, int start, int end) {
        float textWidth = paint.measureText(text, start, end);
        return Math.max(textWidth + 2 * options.lrPadding, options.width);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        if (options.textSize > 0) {
            paint.setTextSize(options.textSize);
        }
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        float width = boxWidth(paint, text, start, end);
        paint.setTextSize(oldSize);
        if (fm != null) {
            Paint.FontMetricsInt lineMetrics = paint.getFontMetricsInt();
            fm.ascent = Math.min(lineMetrics.ascent, textMetrics.ascent - options.btPadding);
            fm.descent = Math.max(lineMetrics.descent, textMetrics.descent + options.btPadding);
            fm.top = Math.min(lineMetrics.top, fm.ascent);
            fm.bottom = Math.max(lineMetrics.bottom, fm.descent);
        }
        return Math.round(options.leftMargin + width + options.rightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float oldSize = paint.getTextSize();
        int oldColor = paint.getColor();
        if (options.textSize > 0) {
            paint.setTextSize(options.textSize);
        }
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        float width = boxWidth(paint, text, start, end);
        float left = x + options.leftMargin;
        RectF box;
        if (options.drawableWrapped) {
            box = new RectF(left, y + textMetrics.ascent - options.btPadding, left + width,
                    y + textMetrics.descent + options.btPadding);
        } else {
            box = new RectF(left, top, left + width, bottom);
        }

        if (options.drawableBg != null) {
            options.drawableBg.setBounds((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
            options.drawableBg.draw(canvas);
        } else {
            paint.setColor(options.backgroundColor);
            float radius = box.height() / 2;
            canvas.drawRoundRect(box, radius, radius, paint);
        }

        paint.setColor(options.textColor);
        float textWidth = paint.measureText(text, start, end);
        canvas.drawText(text, start, end, left + (width - textWidth) / 2, y, paint);

        paint.setTextSize(oldSize);
        paint.setColor(oldColor);
    }

    @Override
    public void onClick(View widget, Rect widgetRect) {
    }

    @Override
    public void onLongClick(View widget, Rect widgetRect) {
    }
}
