package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RecvGiftHideListener extends AnimatorListenerAdapter {

	final GiftAnimation.GiftAnimatorFactory factory;

	RecvGiftHideListener(GiftAnimation.GiftAnimatorFactory factory) {
		this.factory = factory;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (factory.mRecvGift != null) {
			factory.mRecvGift.setVisibility(View.INVISIBLE);
		}
	}
}
