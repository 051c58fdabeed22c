package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SendGiftImageListener extends AnimatorListenerAdapter {

	final GiftAnimation.GiftAnimatorFactory factory;

	SendGiftImageListener(GiftAnimation.GiftAnimatorFactory factory) {
		this.factory = factory;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (factory.mGiftImage != null) {
			factory.mGiftImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (factory.mGiftImage != null) {
			factory.mGiftImage.setVisibility(View.INVISIBLE);
		}
	}
}
