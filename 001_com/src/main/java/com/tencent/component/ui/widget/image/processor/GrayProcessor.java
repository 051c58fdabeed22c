/*
 * ImageProcessor whose process step wraps each incoming drawable in a new GrayDrawable and returns
 * that wrapper in its place.
 */
package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.drawable.GrayDrawable;

public class GrayProcessor extends ImageProcessor {

    /**
     * {@inheritDoc}
     */
    @Override
    public Drawable process(Drawable drawable) {
        return new GrayDrawable(drawable);
    }
}
