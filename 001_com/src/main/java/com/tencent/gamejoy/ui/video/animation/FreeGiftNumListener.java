package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FreeGiftNumListener extends AnimatorListenerAdapter {

	final GiftAnimation.GiftAnimatorFactory factory;

	FreeGiftNumListener(GiftAnimation.GiftAnimatorFactory factory) {
		this.factory = factory;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (factory.mGiftNum != null) {
			factory.mGiftNum.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (factory.mGiftNum != null) {
			factory.mGiftNum.setVisibility(View.INVISIBLE);
		}
	}
}
