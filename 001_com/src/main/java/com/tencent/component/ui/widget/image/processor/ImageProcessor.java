package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

/**
 * Turns the drawable of a loaded image into the one an image view shows (rounded, gray, resized,
 * ...).
 */
public abstract class ImageProcessor {

    /**
     * @param drawable the loaded image, never null
     * @return the drawable to show; the given one when nothing changes
     */
    public abstract Drawable process(Drawable drawable);
}
