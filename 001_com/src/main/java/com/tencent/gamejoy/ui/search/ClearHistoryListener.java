/*
 * Empties the search history when clicked, rebinds the words adapter to the current history list
 * in history mode (0), redraws it, and hides the clear-record button once no words remain.
 */
package com.tencent.gamejoy.ui.search;

import android.view.View;

/** 清除历史记录 */
class ClearHistoryListener implements View.OnClickListener {

	final SearchActivity activity;
	ClearHistoryListener(SearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		activity.historyWords.clearHistory();
		activity.searchWordsAdapter.setHistoryWords(activity.historyWords
				.getHistoryWords(), 0);
		activity.searchWordsAdapter.notifyDataSetChanged();

		int visibility;
		if (activity.historyWords.getHistoryWords().size() > 0) {
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		
		activity.clearRecordButton.setVisibility(visibility);

	}
}
