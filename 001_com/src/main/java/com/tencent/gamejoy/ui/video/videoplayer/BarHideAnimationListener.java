package com.tencent.gamejoy.ui.video.videoplayer;

import com.nineoldandroids.animation.Animator;

/**
 * Once the bars have slid out, the progress timer stops: nothing shows the progress until the bars
 * come back (HideBarAnimatorListener starts it again).
 */
class BarHideAnimationListener implements Animator.AnimatorListener {
    final VideoTXPlayerFragment fragment;

    BarHideAnimationListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        fragment.stopProgressTimer();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.stopProgressTimer();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
