/*
 * Moves the pager, with smooth scrolling, to the tapped tab, using the index that initViews stored
 * in the tab view's tag.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final CommSearchActivity activity;

	TabClickListener(CommSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Integer index = (Integer) v.getTag();
		activity.selectTab(index, true);
	}

}
