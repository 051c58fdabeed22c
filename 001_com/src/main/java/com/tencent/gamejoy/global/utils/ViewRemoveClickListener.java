/*
 * On click, hides the given view, passes it to hideTipsView and removes it from the parent.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;
import android.view.ViewGroup;

final class ViewRemoveClickListener implements View.OnClickListener {
	ViewRemoveClickListener(View view, ViewGroup parent) {
		this.view = view;
		this.parent = parent;
	}

	@Override
	public void onClick(View arg0) {
		view.setVisibility(View.GONE);
		UIToolsAssitant.hideTipsView(view);
		parent.removeView(view);
	}

	private final View view;
	private final ViewGroup parent;
}
