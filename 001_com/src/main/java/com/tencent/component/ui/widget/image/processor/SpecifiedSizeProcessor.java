package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.drawable.SpecifiedDrawable;

/**
 * Gives the image the intrinsic size set here.
 */
public class SpecifiedSizeProcessor extends ImageProcessor {

    private final int width;
    private final int height;

    public SpecifiedSizeProcessor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Drawable process(Drawable drawable) {
        return new SpecifiedDrawable(drawable, width, height);
    }
}
