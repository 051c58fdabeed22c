/*
 * Animation callback that undoes PreviewLocalHideListener: when showing begins, it makes the title
 * bar and footer visible and sets the activity as the right icon's click listener again.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.gamejoy.ui.global.widget.AnimationListener;

class PreviewLocalShowListener extends AnimationListener {
	final PreviewLocalScreenshotActivity activity;

	PreviewLocalShowListener(PreviewLocalScreenshotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.footerView.setVisibility(View.VISIBLE);
		activity.getTitlebar().getRightImageView()
				.setOnClickListener(activity);
	}
}
