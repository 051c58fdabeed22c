/*
 * Hides the soft keyboard on any touch of the panel, returning false so scrolling and clicks still
 * reach the view.
 */
package com.tencent.gamejoy.ui.search;

import android.view.MotionEvent;
import android.view.View;

class SearchPanelTouchListener implements View.OnTouchListener {

	final SearchActivity activity;

	SearchPanelTouchListener(SearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.setSoftInputVisible(false);

		return false;
	}
}
