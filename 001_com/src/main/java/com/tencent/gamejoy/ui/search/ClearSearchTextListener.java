/*
 * Clears the search box and switches the screen to state 1, then raises the soft keyboard 200 ms
 * later through ShowPanelRunnable.
 */
package com.tencent.gamejoy.ui.search;

import android.view.View;

/** 清除搜索文字，切换输入框状态 */
class ClearSearchTextListener implements View.OnClickListener {

	final SearchActivity activity;

	ClearSearchTextListener(SearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		activity.searchInput.setText("");
		activity.setViewState(1);
		// 延时开启软键盘
		activity.messageHandler.postDelayed(new ShowPanelRunnable(this), 200);
	}
}
