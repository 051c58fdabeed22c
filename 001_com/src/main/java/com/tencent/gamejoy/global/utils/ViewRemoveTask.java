/*
 * Delayed removal of a tip view that acts only while the view is still visible. A view already
 * hidden, for example by a click, is left alone.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;
import android.view.ViewGroup;

final class ViewRemoveTask implements Runnable {
	ViewRemoveTask(View view, ViewGroup parent) {
		this.view = view;
		this.parent = parent;
	}

	@Override
	public void run() {
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
			UIToolsAssitant.hideTipsView(view);
			parent.removeView(view);
		}
	}

	private final View view;
	private final ViewGroup parent;
}
