package com.tencent.gamejoy.ui.video.qtlive;

import android.view.animation.Animation;

/**
 * Dismisses the play bill once its exit animation has run.
 */
class AnimationEndDismissListener implements Animation.AnimationListener {

	final TVPlayBillDialog dialog;

	AnimationEndDismissListener(TVPlayBillDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
