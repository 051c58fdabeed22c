package com.tencent.gamejoy.ui.video.animation;

class PendingAnimationRunnable implements Runnable {

	final GiftAnimation owner;
	final GiftAnimation.PendingAnimation ani;

	PendingAnimationRunnable(GiftAnimation owner, GiftAnimation.PendingAnimation ani) {
		this.owner = owner;
		this.ani = ani;
	}

	@Override
	public void run() {
		owner.playAnimation(ani.bundle, ani.portraitParent, ani.landscapeParent);
	}
}
