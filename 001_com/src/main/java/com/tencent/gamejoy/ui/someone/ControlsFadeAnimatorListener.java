package com.tencent.gamejoy.ui.someone;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the title bar has faded out it is hidden.
 */
class ControlsFadeAnimatorListener extends AnimatorListenerAdapter {

    final SubSexyGoddessActivity activity;

    ControlsFadeAnimatorListener(SubSexyGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.setCoverVisible(true);
    }
}
