package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

/**
 * Cuts the image to the largest circle centred in it.
 */
public class CircularImageProcessor extends ImageProcessor {

    @Override
    public Drawable process(Drawable drawable) {
        return new ClippedDrawable(drawable, ClippedDrawable.CIRCLE, null);
    }
}
