/*
 * Produces one frame of a zoom animation on TransformImageView. It turns elapsed wall-clock time
 * into a fraction of duration, eases that fraction with the view's interpolator and zooms to the
 * matching scale about the stored center. It reposts itself until the fraction reaches 1.
 */
package com.tencent.qqgame.chatgame.ui.widget;

class TransformImageAnimationRunnable implements Runnable {
    final TransformImageView imageView;
    final long startTime;
    final float duration;
    final float startScale;
    final float endScale;
    final float centerX;
    final float centerY;

    TransformImageAnimationRunnable(TransformImageView transformImageView, long j, float f, float f2, float f3, float f4, float f5) {
        this.imageView = transformImageView;
        this.startTime = j;
        this.duration = f;
        this.startScale = f2;
        this.endScale = f3;
        this.centerX = f4;
        this.centerY = f5;
    }

    @Override
    public void run() {
        float dt;
        boolean continueLoop;
        float t = ((float) (System.currentTimeMillis() - this.startTime)) / this.duration;
        if (t < 1.0f) {
            continueLoop = true;
        } else {
            continueLoop = false;
        }
        // The clamp makes the last frame use 1; e.g. scales 1 to 2, a duration of 300, 150 ms
        // elapsed and a linear interpolator give a scale of 1.5.
        dt = this.imageView.interpolator.getInterpolation(Math.max(Math.min(t, 1.0f), 0.0f));
        this.imageView.zoomTo(this.startScale + ((this.endScale - this.startScale) * dt), this.centerX, this.centerY);
        if (continueLoop) {
            this.imageView.post(this);
        }
    }
}
