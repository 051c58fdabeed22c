package com.tencent.wegame.common.imagegallery;

import android.view.animation.Animation;

/**
 * 空实现的动画监听，子类只覆盖关心的回调。
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {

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
