/*
 * Observer of friend-info data that asks the FriendListLayout to rebuild its friend list on every
 * update, whatever the payload.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;

class FriendInfoRefreshObserver extends FriendInfoDataObserver {
	final FriendListLayout layout;

	FriendInfoRefreshObserver(FriendListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onDataUpdate(Object paramObject) {
		this.layout.refreshFriendList();
	}
}
