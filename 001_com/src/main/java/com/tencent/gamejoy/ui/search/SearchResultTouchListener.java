/*
 * Hides the soft keyboard whenever the result view is touched; returning false leaves the touch to
 * the view's own scrolling and clicks.
 */
package com.tencent.gamejoy.ui.search;

import android.view.MotionEvent;
import android.view.View;

class SearchResultTouchListener implements View.OnTouchListener {

	final SearchActivity activity;

	SearchResultTouchListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.setSoftInputVisible(false);
		return false;
	}

}
