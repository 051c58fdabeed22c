package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Runs several processors one after another, in the order they were added.
 */
public class MergeProcessor extends ImageProcessor {

    private final ArrayList<ImageProcessor> processors = new ArrayList<ImageProcessor>();

    public void addProcessor(ImageProcessor processor) {
        processors.add(processor);
    }

    @Override
    public Drawable process(Drawable drawable) {
        for (ImageProcessor processor : processors) {
            drawable = processor.process(drawable);
        }
        return drawable;
    }
}
