/*
 * Animation callbacks that hide the local preview's chrome: the right-icon click listener is
 * cleared at the start, and the title bar and footer are hidden at the end.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.gamejoy.ui.global.widget.AnimationListener;

class PreviewLocalHideListener extends AnimationListener {
	final PreviewLocalScreenshotActivity activity;
	PreviewLocalHideListener(PreviewLocalScreenshotActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.titlebar.setVisibility(View.GONE);
		activity.footerView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Clearing the listener first means taps during the hide animation do nothing.
		activity.getTitlebar().getRightImageView().setOnClickListener(null);
	}
}
