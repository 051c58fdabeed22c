package com.tencent.gamejoy.ui.guide.videoguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * Item two slides in 40 px past its place in the list (see startEntranceAnimation); when the slide
 * ends it settles back by those 40 px.
 */
class ItemTwoAnimationEndListener extends AnimatorListenerAdapter {

    final RecommendChannelFragment fragment;

    ItemTwoAnimationEndListener(RecommendChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        float y = fragment.itemTwo.getTranslationY();
        ObjectAnimator.ofFloat(fragment.itemTwo, "translationY", y, y - 40).setDuration(300).start();
    }
}
