package com.tencent.gamejoy.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tencent.gamejoy.R;

/**
 * Dialog with a rotating loading image.
 */
public class MainProgressDialog extends Dialog {
	private Context context = null;

	ImageView loadingView;
	Animation loadingAnim;

	public MainProgressDialog(Context context) {
		super(context);
		this.context = context;

	}

	public MainProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Animates this dialog's loading view; while it is missing, focus changes do nothing.
		loadingView = (ImageView) findViewById(R.id.loadingImageView);
		if (loadingView == null) {
			return;
		}

		loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim_rotate);
		// Repeats until dismiss clears the animation.
		loadingAnim.setRepeatCount(Animation.INFINITE);
		loadingView.startAnimation(loadingAnim);
	}

	@Override
	public void dismiss() {
		// Stays null if onWindowFocusChanged never found the loading view.
		if (loadingView != null) {
			loadingView.clearAnimation();
		}
		super.dismiss();
	}
}
