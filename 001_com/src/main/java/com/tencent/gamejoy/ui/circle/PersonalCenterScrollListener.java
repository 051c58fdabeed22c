package com.tencent.gamejoy.ui.circle;

import com.tencent.gamejoy.ui.circle.widgt.PullZoomView;

/**
 * Scrolling of the page: the header's parallax is done by the view itself, the page has nothing
 * more to move.
 */
class PersonalCenterScrollListener implements PullZoomView.OnScrollListener {
	final PersonalCenterFragment fragment;

	PersonalCenterScrollListener(PersonalCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(int l, int t, int oldl, int oldt) {
	}
}
