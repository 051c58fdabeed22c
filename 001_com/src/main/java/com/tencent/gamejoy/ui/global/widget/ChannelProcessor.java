/*
 * Wraps each processed drawable in a new ShaderChannelDrawable.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.graphics.drawable.Drawable;

import com.tencent.component.ui.widget.image.processor.ImageProcessor;

public class ChannelProcessor extends ImageProcessor {

    @Override
    public Drawable process(Drawable drawable) {
        return new ShaderChannelDrawable(drawable);
    }
}
