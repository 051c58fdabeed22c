package com.tencent.gamejoy.ui.video.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RecvGiftShowListener extends AnimatorListenerAdapter {

	final GiftAnimation.GiftAnimatorFactory factory;
	final int recvIndex;

	RecvGiftShowListener(GiftAnimation.GiftAnimatorFactory factory, int recvIndex) {
		this.factory = factory;
		this.recvIndex = recvIndex;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (factory.mRecvGift == null) {
			return;
		}
		// A reused view comes back faded by the hide animation. Each receive view stands one bar
		// above the previous one, so bars playing at the same time do not overlap.
		factory.mRecvGift.setAlpha(1.0f);
		factory.mRecvGift.setVisibility(View.VISIBLE);
		factory.mAnimatorView.setTranslationY(-recvIndex * factory.mRecvGift.getHeight());
	}
}
