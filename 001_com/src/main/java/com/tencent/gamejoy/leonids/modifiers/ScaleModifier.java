/*
 * Moves a particle's scale from one value to another over a fixed window of elapsed milliseconds.
 * The progress is shaped by an Interpolator, which is linear by default.
 */
package com.tencent.gamejoy.leonids.modifiers;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.gamejoy.leonids.Particle;

/**
 * Transition particle scale
 */
public class ScaleModifier implements ParticleModifier {

    private float startScale;
    private float endScale;
    private long startTime;
    private long endTime;
    private long duration;
    private float scaleDelta;

    private Interpolator interpolator;

    public ScaleModifier(float startValue, float endValue, long startTime,
            long endTime, Interpolator interpolator) {
        startScale = startValue;
        endScale = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        // duration is a long, but the elapsed time is cast to float before dividing, so progress
        // keeps its fraction.
        duration = this.endTime - this.startTime;
        scaleDelta = endScale - startScale;
        this.interpolator = interpolator;
    }

    public ScaleModifier(float startValue, float endValue, long startTime,
            long endTime) {
        this(startValue, endValue, startTime, endTime,
                new LinearInterpolator());
    }

    @Override
    public void modify(Particle particle, long miliseconds) {
        // After endTime scale holds the end value. Before startTime it is left untouched, so
        // modifiers added in time order each set scale in their own range.
        if (miliseconds > endTime) {
            particle.scale = endScale;
        } else if (miliseconds >= startTime && miliseconds <= endTime) {
            float interpolatedTime = interpolator
                    .getInterpolation(((float) (miliseconds - startTime)) / duration);
            // For example, scale 1 to 2 over 0 to 500 ms with a linear interpolator gives 1.5 at
            // 250 ms. Unlike alpha, the result stays a float.
            particle.scale = startScale + scaleDelta * interpolatedTime;
        }
    }

}
