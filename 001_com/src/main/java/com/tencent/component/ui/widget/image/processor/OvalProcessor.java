package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

/**
 * Cuts the image to the oval that fills it.
 */
public class OvalProcessor extends ImageProcessor {

    @Override
    public Drawable process(Drawable drawable) {
        return new ClippedDrawable(drawable, ClippedDrawable.OVAL, null);
    }
}
