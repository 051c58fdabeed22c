/*
 * Friend-info observer that makes the owning friend list reload its friends on every update,
 * whatever the payload.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import com.tencent.qqgame.chatgame.core.data.observer.FriendInfoDataObserver;

class FriendListInfoObserver extends FriendInfoDataObserver {
	final FriendListLayout listLayout;

	FriendListInfoObserver(FriendListLayout layout) {
		listLayout = layout;
	}

	@Override
	public void onDataUpdate(Object obj) {
		// The payload is ignored, so every notification costs a full reload.
		listLayout.reloadFriends();
	}
}
