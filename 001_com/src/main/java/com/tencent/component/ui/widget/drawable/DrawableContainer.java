package com.tencent.component.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows another one, the drawable of its container state. Subclasses change how
 * it is drawn or measured.
 */
public class DrawableContainer extends Drawable implements Drawable.Callback {

    private ContainerState containerState;

    private Drawable copiedDrawable;

    protected void setContainerState(ContainerState state) {
        if (state != containerState) {
            copiedDrawable = null;
            if (state.drawable != null && state.attached) {
                ConstantState constantState = state.drawable.getConstantState();
                copiedDrawable = constantState != null ? constantState.newDrawable() : null;
            }
        }
        containerState = state;
        state.attached = true;
        Drawable drawable = getCurrentDrawable();
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setBounds(getBounds());
        }
    }

    public Drawable getCurrentDrawable() {
        if (copiedDrawable != null) {
            return copiedDrawable;
        }
        return containerState != null ? containerState.drawable : null;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getCurrentDrawable();
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Drawable drawable = getCurrentDrawable();
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    protected boolean onStateChange(int[] state) {
        Drawable drawable = getCurrentDrawable();
        return drawable != null && drawable.setState(state);
    }

    @Override
    public boolean isStateful() {
        Drawable drawable = getCurrentDrawable();
        return drawable != null && drawable.isStateful();
    }

    @Override
    protected boolean onLevelChange(int level) {
        Drawable drawable = getCurrentDrawable();
        return drawable != null && drawable.setLevel(level);
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable drawable = getCurrentDrawable();
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable drawable = getCurrentDrawable();
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable drawable = getCurrentDrawable();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        Drawable drawable = getCurrentDrawable();
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
    }

    @Override
    public int getOpacity() {
        Drawable drawable = getCurrentDrawable();
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return containerState;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * The shared state of a container: the drawable it shows.
     */
    public abstract static class ContainerState extends ConstantState {

        public Drawable drawable;

        boolean attached;

        protected ContainerState(Drawable drawable, DrawableContainer owner) {
            this.drawable = drawable;
            if (drawable != null && owner != null) {
                drawable.setCallback(owner);
            }
        }

        @Override
        public int getChangingConfigurations() {
            return drawable != null ? drawable.getChangingConfigurations() : 0;
        }
    }
}
