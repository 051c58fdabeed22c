package com.tencent.gamejoy.ui.circle;

import com.tencent.gamejoy.ui.circle.widgt.PullZoomView;

/**
 * Pulling the header: the view grows and springs it back itself, the page has nothing more to do.
 */
class PersonalCenterPullZoomListener implements PullZoomView.OnPullZoomListener {
	final PersonalCenterFragment fragment;

	PersonalCenterPullZoomListener(PersonalCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullZoom(int originHeight, int currentHeight) {
	}

	@Override
	public void onZoomFinish() {
	}
}
