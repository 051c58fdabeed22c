package com.tencent.gamejoy.ui.circle;

import android.view.animation.Animation;

/**
 * The menu has slid in; nothing more is to be done.
 */
class EnterAnimationListener implements Animation.AnimationListener {
    final FriendAllMenuActivity activity;

    EnterAnimationListener(FriendAllMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
