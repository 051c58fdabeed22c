/*
 * Reacts to every edit of the search input after the change is applied. It switches to state 1,
 * then shows history and its clear-record button when the trimmed text is empty, or schedules a
 * suggestion search and blanks the suggestion list while waiting.
 */
package com.tencent.gamejoy.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

/** 监听输入框文字变化 */
class SearchTextWatcher implements TextWatcher {

	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means whitespace-only input counts as empty and shows history.
		String text = s.toString().trim();

		activity.setViewState(1);

		if (text.length() == 0) {
			if (activity.viewState == 0) {
			} else if (activity.viewState == 1) {
			} else {
			}
			activity.clearButton.setVisibility(View.GONE);

			activity.searchWordsAdapter.setHistoryWords(activity.historyWords
					.getHistoryWords(), 0);
			activity.searchWordsAdapter.notifyDataSetChanged();
			{ // 有历史记录时显示清除按钮
				if (activity.historyWords.getHistoryWords().size() > 0) {
					activity.clearRecordButton.setVisibility(View.VISIBLE);
				} else {
					activity.clearRecordButton.setVisibility(View.GONE);
				}
			}
		} else {

			activity.clearButton.setVisibility(View.VISIBLE);

			// Checked after the setViewState(1) call above, so it reflects whatever state that
			// call left.
			if (activity.viewState == 1) {

				// 联想字列表，先置空
				activity.scheduleSearch(text);
				// An empty list in mode 1 clears old suggestions until the 8302 reply fills them.
				ArrayList results = new ArrayList();

				activity.searchWordsAdapter.setSearchResults(results,
						1);
				activity.searchWordsAdapter.notifyDataSetChanged();

				activity.clearRecordButton.setVisibility(View.GONE);
			}
		}

	}
}
