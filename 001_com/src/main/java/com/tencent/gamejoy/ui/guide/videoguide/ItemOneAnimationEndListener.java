package com.tencent.gamejoy.ui.guide.videoguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * Item one slides in 30 px past its place in the list (see startEntranceAnimation); when the slide
 * ends it settles back by those 30 px.
 */
class ItemOneAnimationEndListener extends AnimatorListenerAdapter {

    final RecommendChannelFragment fragment;

    ItemOneAnimationEndListener(RecommendChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        float y = fragment.itemOne.getTranslationY();
        ObjectAnimator.ofFloat(fragment.itemOne, "translationY", y, y - 30).setDuration(300).start();
    }
}
