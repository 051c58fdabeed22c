package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {

	final GiftAnimation owner;
	private boolean canceled = false;

	AnimationEndListener(GiftAnimation owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		canceled = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// A cancelled animator ends too, so the view is freed either way.
		owner.onAnimationFinished(animation, canceled);
	}
}
