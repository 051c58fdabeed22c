package com.tencent.component.ui.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Draws a short text, padded, over an optional background; its intrinsic size is that of the
 * padded text.
 */
public class TextDrawable extends Drawable {

    private final Context context;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private CharSequence text = "";

    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    private final Rect padding = new Rect();

    private Drawable background;

    private StaticLayout layout;

    public TextDrawable(Context context) {
        this.context = context;
    }

    public void setText(CharSequence text) {
        this.text = text != null ? text : "";
        invalidateLayout();
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * @param size text size in sp, as for a TextView
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
        invalidateLayout();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        invalidateLayout();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
        invalidateLayout();
    }

    public void setBackground(Drawable background) {
        this.background = background;
        invalidateSelf();
    }

    public void setBackgroundRes(int resId) {
        setBackground(context.getResources().getDrawable(resId));
    }

    private void invalidateLayout() {
        layout = null;
        invalidateSelf();
    }

    private StaticLayout layout() {
        if (layout == null) {
            int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            int available = getBounds().width() - padding.left - padding.right;
            layout = new StaticLayout(text, paint, Math.max(available > 0 ? available : width, 0), alignment,
                    1.0f, 0f, false);
        }
        return layout;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        layout = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(Layout.getDesiredWidth(text, paint)) + padding.left + padding.right;
    }

    @Override
    public int getIntrinsicHeight() {
        android.graphics.Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent + padding.top + padding.bottom;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (background != null) {
            background.setBounds(bounds);
            background.draw(canvas);
        }
        StaticLayout textLayout = layout();
        int saveCount = canvas.save();
        // The text is centred vertically within the padded bounds.
        int inner = bounds.height() - padding.top - padding.bottom;
        canvas.translate(bounds.left + padding.left, bounds.top + padding.top + (inner - textLayout.getHeight()) / 2f);
        textLayout.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
