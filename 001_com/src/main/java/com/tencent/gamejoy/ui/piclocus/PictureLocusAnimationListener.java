/*
 * Runs when an animation on the picture-locus screen ends: it hides the animated view, reveals the
 * person avatar and icon, shows the receive guide, and schedules the stop task. Start and repeat
 * events are ignored.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;
import android.view.animation.Animation;

class PictureLocusAnimationListener implements Animation.AnimationListener {

    final PictureLocusActivity activity;
    final View view;

    PictureLocusAnimationListener(PictureLocusActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation ani) {
    }

    @Override
    public void onAnimationRepeat(Animation ani) {
    }

    @Override
    public void onAnimationEnd(Animation ani) {
        view.setVisibility(View.GONE);
        activity.personAvatar.setVisibility(View.VISIBLE);
        activity.personIcon.setVisibility(View.VISIBLE);
        activity.showReceiveGuide();
        activity.scheduleStopTask();
    }
}
