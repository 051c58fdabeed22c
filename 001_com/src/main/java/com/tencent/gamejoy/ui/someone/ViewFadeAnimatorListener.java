package com.tencent.gamejoy.ui.someone;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import android.view.View;

/**
 * When a footer has faded out it is hidden, so it takes no clicks.
 */
class ViewFadeAnimatorListener extends AnimatorListenerAdapter {

    final SubSexyGoddessActivity activity;
    final View cachedFooter;

    ViewFadeAnimatorListener(SubSexyGoddessActivity activity, View cachedFooter) {
        this.activity = activity;
        this.cachedFooter = cachedFooter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setFooterVisible(true, cachedFooter);
    }
}
