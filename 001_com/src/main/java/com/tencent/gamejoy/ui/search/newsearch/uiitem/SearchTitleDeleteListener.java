/*
 * Clears the search field of the given SearchTitleView when its delete button is tapped, writing
 * to the package-visible searchEdit.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import android.view.View;

class SearchTitleDeleteListener implements View.OnClickListener {
	
	final SearchTitleView titleView;
	
	SearchTitleDeleteListener(SearchTitleView view) {
		this.titleView = view;
	}

	@Override
	public void onClick(View v) {
		titleView.searchEdit.setText("");
	}
}
