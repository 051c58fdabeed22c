package com.tencent.gamejoy.ui.guide.videoguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * Item three slides in 50 px past its place in the list (see startEntranceAnimation); when the slide
 * ends it settles back by those 50 px.
 */
class ItemThreeAnimationEndListener extends AnimatorListenerAdapter {

    final RecommendChannelFragment fragment;

    ItemThreeAnimationEndListener(RecommendChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        float y = fragment.itemThree.getTranslationY();
        ObjectAnimator.ofFloat(fragment.itemThree, "translationY", y, y - 50).setDuration(300).start();
    }
}
