/*
 * Click listener set on the search result list; it reads the clicked row's Holder tag and does
 * nothing more, so tapping a result changes no selection.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.view.View;
import android.widget.AdapterView;

class SelectFriendSearchItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFriendSearchList searchList;

	SelectFriendSearchItemClickListener(SelectFriendSearchList list) {
		this.searchList = list;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		SelectFriendAdapter.Holder holder = (SelectFriendAdapter.Holder) view.getTag();
	}
}
