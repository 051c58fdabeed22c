/*
 * Animation callbacks for the delete screen's title bar: clicks on its right icon stop when the
 * animation starts, and the bar is hidden when it ends.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;
import android.view.animation.Animation;

import com.tencent.gamejoy.ui.global.widget.AnimationListener;

class DeleteAnimationListener extends AnimationListener {
	final DeleteUploadListAcitivty activity;

	DeleteAnimationListener(DeleteUploadListAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.titlebar.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Clearing the listener first ignores taps on the icon while it animates.
		activity.getTitlebar().getRightImageView().setOnClickListener(null);
	}
}
