/*
 * Applies the static pendingSearchKeyword once the input exists. With ownSearch set, it opens a
 * new SearchActivity with a copy of the keyword and leaves the keyword set; otherwise it fills the
 * input, searches here and clears the keyword.
 */
package com.tencent.gamejoy.ui.search;

class SearchTextFillRunnable implements Runnable {

	final SearchActivity activity;
	SearchTextFillRunnable(SearchActivity activity){
		this.activity = activity;
	}
	public void run() {

		if (SearchActivity.pendingSearchKeyword != null && activity.searchInput != null) {
			if (activity.ownSearch == true) {
				SearchActivity.start(activity, false,
						new String(SearchActivity.pendingSearchKeyword),
						7);

			} else {
				activity.searchInput.setText("");
				activity.searchInput.append(new String(SearchActivity.pendingSearchKeyword));
				activity.doSearch(SearchActivity.pendingSearchKeyword);

				SearchActivity.pendingSearchKeyword = null;
			}
		}
	}
}
