/*
 * When the finger lifts on the input while it is empty, switches the screen to state 1; returning
 * false leaves the touch to the input's own handling.
 */
package com.tencent.gamejoy.ui.search;

import android.view.MotionEvent;
import android.view.View;

/** 输入框的触摸 */
class SearchHistoryTouchListener implements View.OnTouchListener {

	final SearchActivity activity;

	SearchHistoryTouchListener(SearchActivity activity) {
		this.activity = activity;
	}
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (activity.searchInput.getText().length() == 0) {
				activity.setViewState(1);
			}
		}

		return false;
	}

}
