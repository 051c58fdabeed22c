/*
 * When the animation ends, removes the view from the current activity's decor view, but only while
 * a view with its id is still found there.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.tencent.gamejoy.ui.global.widget.AnimationListener;

final class ViewRemoveAnimationListener extends AnimationListener {
	ViewRemoveAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (TContext.currentActivity != null) {
			ViewGroup content = (ViewGroup) TContext.currentActivity.getWindow().getDecorView();
			// A view already removed is not found, so a repeated end callback does nothing.
			if (content != null && content.findViewById(view.getId()) != null)
				content.removeView(view);
		}
	}

	private final View view;
}
