package com.tencent.gamejoy.ui.global.widget;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener with empty methods; subclasses override the ones they need.
 */
public abstract class AnimationListener implements Animation.AnimationListener {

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
