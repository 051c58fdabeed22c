package com.tencent.component.ui.widget.drawable;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Shows a drawable in gray: its colours lose all saturation.
 */
public class GrayDrawable extends DrawableContainer {

    public GrayDrawable(Drawable drawable) {
        this(new GrayState(drawable.mutate()));
    }

    private GrayDrawable(GrayState state) {
        setContainerState(state);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        state.drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    static class GrayState extends ContainerState {
        GrayState(Drawable drawable) {
            super(drawable, null);
        }

        @Override
        public Drawable newDrawable() {
            return new GrayDrawable(this);
        }
    }
}
