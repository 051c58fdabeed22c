package com.tencent.gamejoy.ui.circle;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the menu has slid out, hides it and closes the activity.
 */
class ExitAnimationListener implements Animation.AnimationListener {
    final FriendAllMenuActivity activity;

    ExitAnimationListener(FriendAllMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.menuView.setVisibility(View.GONE);
        activity.finishAfterAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
