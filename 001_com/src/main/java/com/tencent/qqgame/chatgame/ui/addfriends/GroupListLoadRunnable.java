/*
 * Runnable that calls the platform factory's openWithFlag with the GroupListLayout's context, two
 * empty strings and true.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class GroupListLoadRunnable implements Runnable {
	final GroupListLayout layout;
	GroupListLoadRunnable(GroupListLayout l) {
		layout = l;
	}

	@Override
	public void run() {
		DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "", "", true);
	}
}
