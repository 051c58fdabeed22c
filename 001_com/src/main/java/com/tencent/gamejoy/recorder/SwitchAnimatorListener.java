package com.tencent.gamejoy.recorder;

import com.nineoldandroids.animation.Animator;

/**
 * Ends a thumb animation of SwitchMoveLayout: clears isAnimating and tells the slide listener the
 * new index.
 */
class SwitchAnimatorListener implements Animator.AnimatorListener {
    final SwitchMoveLayout layout;

    SwitchAnimatorListener(SwitchMoveLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.isAnimating = false;
        if (layout.slideListener != null) {
            layout.slideListener.onSlideSelect(layout.curIndex);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        layout.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
