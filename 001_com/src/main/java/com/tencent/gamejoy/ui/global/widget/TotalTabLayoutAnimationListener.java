/*
 * Handles the end of a tab animation: clears the animating flag and colours the finished tab as
 * selected. If the target index moved during the animation, it asks the layout's handler to
 * animate again from current to target.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.os.Message;
import android.view.animation.Animation;

class TotalTabLayoutAnimationListener implements Animation.AnimationListener {
    final TotalTabLayout layout;
    final int position;

    TotalTabLayoutAnimationListener(TotalTabLayout layout2, int pos) {
        this.layout = layout2;
        this.position = pos;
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
        this.layout.setTabTextColor(this.position, true);
        if (this.layout.currentIndex != this.layout.targetIndex) {
            // An obtained Message has what 0, which the layout's handler treats as animate-to-tab
            // from arg1 to arg2.
            Message msg = Message.obtain();
            msg.arg1 = this.layout.currentIndex;
            msg.arg2 = this.layout.targetIndex;
            this.layout.handler.sendMessage(msg);
        }
    }
}
