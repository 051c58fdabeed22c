/*
 * Click handler for local search results. It opens the floating friend card for the tapped row's
 * holder friend, using the search list's context. Unlike the friend-list handler, it uses the
 * row's copy without a data model lookup and reports nothing.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class LocalSearchItemClickListener implements AdapterView.OnItemClickListener {
	final LocalSearchFriendList list;

	LocalSearchItemClickListener(LocalSearchFriendList list2) {
		list = list2;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		FriendListAdapter.Holder holder = (FriendListAdapter.Holder) view.getTag();
		if (holder != null && holder.friend != null) {
			DataModel.getPlatformFactory().showFriendFloat(holder.friend, list.context, false);
		}
	}
}
