package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;

class CancelAnimatorRunnable implements Runnable {

	final GiftAnimation owner;
	final Animator animator;

	CancelAnimatorRunnable(GiftAnimation owner, Animator animator) {
		this.owner = owner;
		this.animator = animator;
	}

	@Override
	public void run() {
		// Cancelling ends the animator, so its end listener detaches the view.
		animator.cancel();
	}
}
