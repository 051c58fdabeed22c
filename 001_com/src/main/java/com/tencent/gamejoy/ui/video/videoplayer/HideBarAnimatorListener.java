/*
 * Callbacks for the bar-hiding animation: message 0 goes to the fragment's main handler when it
 * starts, and the progress timer restarts when it ends or is cancelled.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.nineoldandroids.animation.Animator;

class HideBarAnimatorListener implements Animator.AnimatorListener {
    final VideoTXPlayerFragment fragment;

    HideBarAnimatorListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        // A cancel restarts the timer just as a normal end does, so the timer restarts either way.
        fragment.startProgressTimer();
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        fragment.startProgressTimer();
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        if(fragment.mainHandler != null) {
            fragment.mainHandler.sendEmptyMessage(0);
        }
    }
}
