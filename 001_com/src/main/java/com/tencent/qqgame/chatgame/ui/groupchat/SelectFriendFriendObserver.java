/*
 * Rebuilds the SelectFriendLayout friend list, its search indexers and its empty view on every
 * friend data update.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;

class SelectFriendFriendObserver extends FriendInfoDataObserver {
	SelectFriendFriendObserver(SelectFriendLayout layout) {
		this.layout = layout;
	}

	final SelectFriendLayout layout;

	@Override
	public void onDataUpdate(Object object) {
		this.layout.refreshFriendList();
	}
}
