package com.tencent.gamejoy.ui.share;

import android.view.animation.Animation;

/**
 * Ends the share sheet's slide-in: once it has arrived, its animation is cleared.
 */
class SlideAnimationListener implements Animation.AnimationListener {

    SlideAnimationListener(ShareActivity activity) {
        this.activity = activity;
    }

    final ShareActivity activity;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.shareLayout.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
