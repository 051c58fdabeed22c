package com.tencent.component.ui.widget.drawable;

import android.graphics.drawable.Drawable;

/**
 * Shows a drawable with the intrinsic size given here instead of its own.
 */
public class SpecifiedDrawable extends DrawableContainer {

    private final SpecifiedState state;

    public SpecifiedDrawable(Drawable drawable, int width, int height) {
        this(new SpecifiedState(drawable, width, height));
    }

    private SpecifiedDrawable(SpecifiedState state) {
        this.state = state;
        setContainerState(state);
    }

    @Override
    public int getIntrinsicWidth() {
        return state.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.height;
    }

    static class SpecifiedState extends ContainerState {
        final int width;
        final int height;

        SpecifiedState(Drawable drawable, int width, int height) {
            super(drawable, null);
            this.width = width;
            this.height = height;
        }

        @Override
        public Drawable newDrawable() {
            return new SpecifiedDrawable(this);
        }
    }
}
