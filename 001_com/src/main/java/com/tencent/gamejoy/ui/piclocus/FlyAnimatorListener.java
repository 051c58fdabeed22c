package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * End of the fly animation: the flying image is hidden and the flow goes on by the style that
 * flew. Style 1 (the chosen picture to the avatar) starts the burst scan, style 3 (a heart from
 * the receive button) starts the repeat scan.
 */
class FlyAnimatorListener implements Animator.AnimatorListener {

    final PictureLocusActivity activity;

    FlyAnimatorListener(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.flyImage.setVisibility(View.GONE);
        if (activity.flyType == 1 || activity.flyType == 3) {
            activity.handleFlowStep(activity.flyType);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
