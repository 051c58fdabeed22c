package com.tencent.component.ui.widget.image.processor;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.drawable.DrawableContainer;

/**
 * Shows a drawable cut to a shape over its bounds: a rectangle with rounded corners, an oval, or
 * the largest centred circle.
 */
class ClippedDrawable extends DrawableContainer {

    static final int ROUND_RECT = 0;
    static final int OVAL = 1;
    static final int CIRCLE = 2;

    private final ClippedState state;

    private final Path path = new Path();

    ClippedDrawable(Drawable drawable, int shape, float[] radii) {
        this(new ClippedState(drawable, shape, radii));
    }

    private ClippedDrawable(ClippedState state) {
        this.state = state;
        setContainerState(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        RectF rect = new RectF(bounds);
        if (state.shape == ROUND_RECT) {
            path.addRoundRect(rect, state.radii, Path.Direction.CW);
        } else if (state.shape == OVAL) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    static class ClippedState extends ContainerState {
        final int shape;
        final float[] radii;

        ClippedState(Drawable drawable, int shape, float[] radii) {
            super(drawable, null);
            this.shape = shape;
            this.radii = radii;
        }

        @Override
        public Drawable newDrawable() {
            return new ClippedDrawable(this);
        }
    }
}
