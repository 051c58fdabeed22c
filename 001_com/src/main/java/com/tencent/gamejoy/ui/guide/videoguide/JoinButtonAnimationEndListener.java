package com.tencent.gamejoy.ui.guide.videoguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The join button takes taps only once its fade-in has ended.
 */
class JoinButtonAnimationEndListener extends AnimatorListenerAdapter {

    final RecommendChannelFragment fragment;

    JoinButtonAnimationEndListener(RecommendChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.joinButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.joinButton.setEnabled(true);
    }
}
