/*
 * Loading overlay placed in a window through WindowManager. setContentView moves and resizes it to
 * cover the given content view on screen. Showing it hides the content and any other visibility
 * shows the content again, and attaching it to a window starts its frame animation.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class QQGameLoadingView extends FrameLayout {
	private ImageView animationView;
	private TextView messageView;

	private View contentView;

	public void setContentView(View view) {
		contentView = view;
		alignToContent();
	}

	private void alignToContent() {
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
		// Without layout params, alignment is skipped.
		if (params != null) {
			params.width = contentView.getWidth();
			// These are 0 if the content has not been laid out yet.
			params.height = contentView.getHeight();

			int[] location = new int[2];
			// The content's position on screen becomes the window's x and y, so the overlay sits
			// over it.
			contentView.getLocationOnScreen(location);
			params.x = location[0];
			params.y = location[1];

			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

			// The new size and position take effect only through this call.
			wm.updateViewLayout(this, params);
		}
	}

	public void setMessage(String message) {
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			if (contentView != null) {
				contentView.setVisibility(View.GONE);
			}
		} else {
			if (contentView != null) {
				contentView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAnimation();
	}

	private void startAnimation() {
		if (animationView != null) {
			Drawable imageDrawable = animationView.getBackground();
			// Only an AnimationDrawable background is started; other or missing backgrounds are
			// ignored.
			if (imageDrawable != null && imageDrawable instanceof AnimationDrawable) {
				((AnimationDrawable) imageDrawable).start();
			}
		}
	}

	/**
	 * Protected, so instances come only from subclasses or code in this package.
	 */
	protected QQGameLoadingView(Context context) {
		super(context);
	}
}
