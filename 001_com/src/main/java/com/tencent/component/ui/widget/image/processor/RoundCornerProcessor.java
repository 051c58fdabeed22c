package com.tencent.component.ui.widget.image.processor;

import android.graphics.drawable.Drawable;

/**
 * Rounds the corners of the image. A radius larger than half the image's side gives a fully
 * rounded end.
 */
public class RoundCornerProcessor extends ImageProcessor {

    private float[] radii;

    public RoundCornerProcessor(float radius) {
        this(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    /**
     * @param radii x and y radius of each corner, clockwise from the top left (8 values)
     */
    public RoundCornerProcessor(float[] radii) {
        this.radii = radii;
    }

    /**
     * @return the radius of the top left corner
     */
    public float getRadius() {
        return radii[0];
    }

    public void setRadius(float radius) {
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    @Override
    public Drawable process(Drawable drawable) {
        return new ClippedDrawable(drawable, ClippedDrawable.ROUND_RECT, radii);
    }
}
