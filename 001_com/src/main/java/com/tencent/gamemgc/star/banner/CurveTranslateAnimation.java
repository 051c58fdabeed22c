/*
 * A translate animation that replaces the superclass's straight-line movement with a curve. On
 * each frame it sets the matrix to a point on a curve between the stored start and end offsets.
 * The forward flag decides whether the path runs from start to end or back.
 */
package com.tencent.gamemgc.star.banner;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * Translate animation that moves along a curved path from the start point to the end point.
 */
public class CurveTranslateAnimation extends TranslateAnimation {
    private float startX;
    private float endX;
    private float startY;
    private float endY;
    private boolean forward;

    public CurveTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, boolean forward) {

        super(fromXDelta, toXDelta, fromYDelta, toYDelta);
        this.startX = fromXDelta;
        this.endX = toXDelta;
        this.startY = fromYDelta;
        this.endY = toYDelta;
        this.forward = forward;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Reversing time makes the animation run from the end point back to the start.
        if(!forward){
            interpolatedTime = 1.0f - interpolatedTime;
        }
        float[] point = computeCurvePoint(interpolatedTime, new float[]{startX,startY}, new float[]{endX,endY});
        t.getMatrix().setTranslate(point[0], point[1]);
    }
    
    /**
     * The point lies at distance d·t from the start, in a direction that turns from a right angle
     * off the start-to-end line back onto it, so t=0 gives the start and t=1 the end. Example:
     * start (0,0) and end (100,100) give d≈141.4 and radian=π/4, so at t=0.5 the point is (70.7,
     * 0). An axis whose start and end are equal is held fixed, so a purely horizontal or vertical
     * move stays straight.
     */
    private static float[] computeCurvePoint(float t, float[] start, float[] end) {
        double radian;
        double x0 = start[0];
        double y0 = start[1];
        double x1 = end[0];
        double y1 = end[1];
        double d = (Math.sqrt(Math.pow(x1 - x0, 2) + Math.pow(y1 - y0, 2)));
        if (d != 0) {
            radian = Math.atan2(y1 - y0, x1 - x0);
        } else {
            radian = 0;
        }

        double l = d * t;
        double a = radian + (Math.PI * t / 2) - Math.PI / 2;

        float x = 0;
        float y = 0;
        if (start[0] != end[0]) {
            x = (float) (start[0] + Math.cos(a) * l);
        } else {
            x = (float) x0;
        }

        if (start[1] != end[1]) {
            y = (float) (start[1] + Math.sin(a) * l);
        } else {
            y = (float) y0;
        }
        return new float[]{x,y};
    }

}
