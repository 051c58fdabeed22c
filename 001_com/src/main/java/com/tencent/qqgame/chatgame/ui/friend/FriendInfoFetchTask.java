/*
 * Runnable that PersonCenterLayout posts on its handler during init. When run, it calls the
 * platform factory's openWithFlag with that panel's context and a true flag.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class FriendInfoFetchTask implements Runnable {
	final PersonCenterLayout personCenter;

	FriendInfoFetchTask(PersonCenterLayout layout) {
		personCenter = layout;
	}

	@Override
	public void run() {
		DataModel.getPlatformFactory().openWithFlag(personCenter.getContext(), "", "", true);
	}
}
