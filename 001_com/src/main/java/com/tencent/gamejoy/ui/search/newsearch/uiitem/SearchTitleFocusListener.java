/*
 * Follows the search field's focus and copies it to the enabled state of the underline image; does
 * nothing when that image is absent.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import android.view.View;

class SearchTitleFocusListener implements View.OnFocusChangeListener {
	final SearchTitleView titleView;
	
	SearchTitleFocusListener(SearchTitleView view) {
		this.titleView = view;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 输入框获得焦点时启用下划线
		if (titleView.searchLine != null){
			titleView.searchLine.setEnabled(hasFocus);
		}
	}
}
