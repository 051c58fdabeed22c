package com.tencent.gamejoy.ui.video.videoplayer;

import android.animation.TypeEvaluator;

/**
 * Moves the recommendation gallery from startX (not from where it was parked) to the animator's
 * end value.
 */
class GalleryEvaluator implements TypeEvaluator<Number> {

    final VideoRecommendBar bar;
    final float startX;

    GalleryEvaluator(VideoRecommendBar bar, float startX) {
        this.bar = bar;
        this.startX = startX;
    }

    @Override
    public Number evaluate(float fraction, Number startValue, Number endValue) {
        return startX + fraction * (endValue.floatValue() - startX);
    }
}
