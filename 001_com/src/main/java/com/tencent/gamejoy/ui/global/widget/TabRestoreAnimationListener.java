package com.tencent.gamejoy.ui.global.widget;

import android.view.animation.Animation;

/**
 * Ends restoreIndicator's move: the layout stops animating and only the current tab's text is
 * highlighted.
 */
class TabRestoreAnimationListener implements Animation.AnimationListener {
    final TotalTabLayout layout;

    TabRestoreAnimationListener(TotalTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.layout.animating = false;
        this.layout.resetTabColors();
        this.layout.setTabTextColor(this.layout.currentIndex, true);
    }
}
