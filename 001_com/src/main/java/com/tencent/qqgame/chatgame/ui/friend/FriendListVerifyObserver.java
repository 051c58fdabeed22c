/*
 * Friend-verify observer for the friend list. On any update it refreshes the request dot and asks
 * the data model to refresh friends. A Message with what 1003, nonzero arg1 and a String obj also
 * opens that string by name first.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;

class FriendListVerifyObserver extends FriendVerifyDataObserver {

	final FriendListLayout listLayout;

	FriendListVerifyObserver(FriendListLayout layout) {
		listLayout = layout;
	}

	@Override
	public void onDataUpdate(Object info) {
		if (info != null && info instanceof Message) {
			Message msg = (Message) info;
			switch (msg.what) {
			case 1003:
				if (msg.arg1 != 0) {
					if (msg.obj != null && msg.obj instanceof String) {
						DataModel.getPlatformFactory().openByName(msg.obj.toString(), listLayout.getContext());
					}
				}
				break;
			}
		}
		// Runs after the switch for every payload, including null, non-Message objects and other
		// codes.
		listLayout.updateRequestDot();
		DataModel.getInstance(listLayout.context).refreshFriends();
	}
}
