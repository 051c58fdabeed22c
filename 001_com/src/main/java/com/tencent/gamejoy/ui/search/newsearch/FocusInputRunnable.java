/*
 * Posted by requestSearchFocusDelayed; when it runs, it focuses the search field and shows the
 * soft keyboard, but only if the title view and its field exist.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import com.tencent.gamejoy.global.utils.Tools;

class FocusInputRunnable implements Runnable {
	final CommSearchActivity activity;

	FocusInputRunnable(CommSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.titleView != null && activity.titleView.getEdittextView() != null) {
			activity.titleView.getEdittextView().requestFocus();
			Tools.showSoftKeyBroad(activity, activity.titleView.getEdittextView());
		}
	}

}
