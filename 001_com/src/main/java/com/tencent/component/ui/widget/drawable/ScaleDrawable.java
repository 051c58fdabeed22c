package com.tencent.component.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shows a drawable scaled to its bounds the way its scale type says.
 */
public class ScaleDrawable extends DrawableContainer {

    public enum ScaleType {
        /**
         * Scaled evenly until it covers the bounds, aligned at the left top; the rest is cut off.
         */
        CROP_START
    }

    public ScaleDrawable(Drawable drawable, ScaleType scaleType) {
        this(new ScaleState(drawable, scaleType));
    }

    private ScaleDrawable(ScaleState state) {
        setContainerState(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Drawable drawable = getCurrentDrawable();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            drawable.setBounds(bounds);
            return;
        }
        float scale = Math.max(bounds.width() / (float) width, bounds.height() / (float) height);
        drawable.setBounds(bounds.left, bounds.top, bounds.left + Math.round(width * scale),
                bounds.top + Math.round(height * scale));
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipRect(getBounds());
        getCurrentDrawable().draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    static class ScaleState extends ContainerState {
        final ScaleType scaleType;

        ScaleState(Drawable drawable, ScaleType scaleType) {
            super(drawable, null);
            this.scaleType = scaleType;
        }

        @Override
        public Drawable newDrawable() {
            return new ScaleDrawable(this);
        }
    }
}
