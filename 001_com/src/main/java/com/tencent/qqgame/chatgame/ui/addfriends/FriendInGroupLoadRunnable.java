/*
 * Runnable that calls the platform factory's openWithFlag with the FriendInGroupLayout's context,
 * two empty strings and true.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class FriendInGroupLoadRunnable implements Runnable {
	final FriendInGroupLayout layout;
	FriendInGroupLoadRunnable(FriendInGroupLayout l) {
		layout = l;
	}

	@Override
	public void run() {
		DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "", "", true);
	}
}
