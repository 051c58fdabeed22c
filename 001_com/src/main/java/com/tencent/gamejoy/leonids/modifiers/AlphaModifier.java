/*
 * Fades a particle's integer alpha from one value to another over a fixed window of elapsed
 * milliseconds. The progress is shaped by an Interpolator, which is linear by default.
 */
package com.tencent.gamejoy.leonids.modifiers;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.gamejoy.leonids.Particle;

/**
 * Transition particle alpha
 */
public class AlphaModifier implements ParticleModifier {

    private int startAlpha;
    private int endAlpha;
    private long startTime;
    private long endTime;
    private float duration;
    private float alphaDelta;

    private Interpolator interpolator;

    public AlphaModifier(int startValue, int endValue, long startTime,
            long endTime, Interpolator interpolator) {
        startAlpha = startValue;
        endAlpha = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        // The window length and the alpha change are computed once, so each call only divides and
        // scales. duration is a float, so the progress division keeps its fraction.
        duration = this.endTime - this.startTime;
        alphaDelta = endAlpha - startAlpha;
        this.interpolator = interpolator;
    }

    public AlphaModifier(int startValue, int endValue, long startTime,
            long endTime) {
        this(startValue, endValue, startTime, endTime,
                new LinearInterpolator());
    }

    @Override
    public void modify(Particle particle, long miliseconds) {
        // After endTime alpha holds the end value. Before startTime it is left untouched, so
        // modifiers added in time order each set alpha in their own range.
        if (miliseconds > endTime) {
            particle.alpha = endAlpha;
        } else if (miliseconds >= startTime && miliseconds <= endTime) {
            float interpolatedTime = interpolator
                    .getInterpolation(((float) (miliseconds - startTime)) / duration);
            // The progress becomes an alpha, truncated to int. For example, 255 to 0 over 0 to
            // 1000 ms with a linear interpolator gives 255 - 255 × 0.4 = 153 at 400 ms.
            particle.alpha = (int) (startAlpha + alphaDelta * interpolatedTime);
        }
    }

}
