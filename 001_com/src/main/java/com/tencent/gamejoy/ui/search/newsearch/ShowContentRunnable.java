/*
 * Ends the loading state begun by showLoading and shows the result content again;
 * showContentDelayed posts it.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.view.View;

class ShowContentRunnable implements Runnable {

	final CommSearchActivity activity;

	ShowContentRunnable(CommSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideLoading();
		activity.contentView.setVisibility(View.VISIBLE);
	}

}
