/*
 * Sets up a pull-zoom personal center screen with no content logic of its own. onCreateView
 * inflates the same layout as PersonCenterFragment once, caches it, and detaches it from any
 * earlier parent before returning it. Unlike that fragment, it applies the zoom settings and
 * attaches new scroll and pull listeners bound to this fragment on every onCreateView call.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.circle.widgt.PullZoomView;

public class PersonalCenterFragment extends GameJoyFragment {

	private View rootView;

	private PullZoomView pullZoomView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.me_fragment_pull_zoom_view,
					container, false);
			pullZoomView = (PullZoomView) rootView.findViewById(R.id.pzv);
		}

		// 复用缓存的根视图前先从旧的父容器中移除
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}

		// These settings run on every call, including when the cached view is reused, so each call
		// replaces the listeners with new instances.
		pullZoomView.setIsParallax(true);
		pullZoomView.setIsZoomEnable(true);
		pullZoomView.setSensitive(1.5f);
		pullZoomView.setZoomTime(500);
		pullZoomView
				.setOnScrollListener(new PersonalCenterScrollListener(this));
		pullZoomView
				.setOnPullZoomListener(new PersonalCenterPullZoomListener(this));
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected boolean isReportEnabled() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public String getReportPageName() {
		// Returns the same page name as PersonCenterFragment.
		return "3006";
	}
}
