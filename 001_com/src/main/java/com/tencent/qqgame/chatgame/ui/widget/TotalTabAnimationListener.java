/*
 * Finishes a tab switch animation on TotalTabLayout: when the animation ends, it clears animating,
 * resets the tab colors and selects the stored position.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.os.Message;
import android.view.animation.Animation;

class TotalTabAnimationListener implements Animation.AnimationListener {
    final TotalTabLayout layout;
    final int position;

    TotalTabAnimationListener(TotalTabLayout totalTabLayout, int i) {
        this.layout = totalTabLayout;
        this.position = i;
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
        this.layout.setTabSelected(this.position, true);
        // If a different target index is still pending, this queues it: Message.obtain leaves what
        // at 0, which TotalTabHandler maps to animateToTab(arg2 current, arg1 target).
        if (this.layout.targetIndex != this.layout.currentIndex) {
            Message msg = Message.obtain();
            msg.arg1 = this.layout.targetIndex;
            msg.arg2 = this.layout.currentIndex;
            this.layout.handler.sendMessage(msg);
        }
    }
}
