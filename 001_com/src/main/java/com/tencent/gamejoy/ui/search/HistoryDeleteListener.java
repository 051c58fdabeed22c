/*
 * Deletes one history word, read from the clicked delete button's String tag, from both the shared
 * SearchHistoryWords store and the adapter's list, then redraws the list; other tags are ignored.
 */
package com.tencent.gamejoy.ui.search;

import android.view.View;

import com.tencent.gamejoy.qqdownloader.data.SearchHistoryWords;

class HistoryDeleteListener implements android.view.View.OnClickListener {
	final SearchWordsAdapter adapter;
	HistoryDeleteListener(SearchWordsAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {

		Object tag = v.getTag();
		if (tag instanceof String) {
			String word = (String) tag;
			SearchHistoryWords.getInstance().removeWord(word);
			if (adapter.historyWords != null) {
				adapter.historyWords.remove(word);
			}
			adapter.notifyDataSetChanged();

		}

	}
}
