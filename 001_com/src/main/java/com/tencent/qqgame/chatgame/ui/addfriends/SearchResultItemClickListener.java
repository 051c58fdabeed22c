/*
 * Item-click listener for the search result list, set in SearchQQLinearLayout.initViews; it keeps
 * the layout reference and does nothing on a click.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchQQLinearLayout layout;
	SearchResultItemClickListener(SearchQQLinearLayout l) {
		layout = l;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
