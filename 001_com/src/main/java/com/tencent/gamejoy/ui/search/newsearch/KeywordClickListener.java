/*
 * Handles a tap on a suggestion row. It reads the item from the row's Holder, writes the game name
 * into the search field without starting a new suggestion request, and then searches for that
 * name.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.GameSearchSuggestItem;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class KeywordClickListener implements AdapterView.OnItemClickListener {

	final CommSearchActivity activity;

	KeywordClickListener(CommSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view != null) {
			KeyWordsAdapter.Holder holder = (KeyWordsAdapter.Holder) view.getTag();
			GameSearchSuggestItem gameSearchSuggestItem = holder.suggestItem;
			if (gameSearchSuggestItem == null || gameSearchSuggestItem.gameInfo == null) {
				return;
			}
			view.setVisibility(View.VISIBLE);

			String gameName = gameSearchSuggestItem.gameInfo.gameName;
			if(TextUtils.isEmpty(gameName)){
				gameName = "";
			}
			if (activity.titleView != null && activity.titleView.getEdittextView() != null) {
				// This must be set before setText, so that onTextChanged skips the change that
				// setText causes.
				activity.ignoreTextChange = false;
				activity.titleView.getEdittextView().setText(gameName);
			}
			// The search runs even when the field could not be written, and an empty name searches
			// for "".
			activity.search(activity.handler, gameName);
			holder.nameText.setText(gameName);
		}				
		
	}

}
