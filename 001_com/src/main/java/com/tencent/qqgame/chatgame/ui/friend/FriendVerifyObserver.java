/*
 * Observer of friend-verification data that refreshes the layout's verify tip and the stored
 * verify count on each update. If the update is a Message with code 1003, nonzero arg1 and a
 * String obj, that name is first opened through the platform factory.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;

class FriendVerifyObserver extends FriendVerifyDataObserver {
	final FriendListLayout layout;

	FriendVerifyObserver(FriendListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onDataUpdate(Object paramObject) {
		if (paramObject != null && (paramObject instanceof Message)) {
			Message localMessage = (Message) paramObject;
			switch (localMessage.what) {
			case 1003:
				if ((localMessage.arg1 == 0) || (localMessage.obj == null)
						|| (!(localMessage.obj instanceof String))) {
					break;
				}
				DataModel.getPlatformFactory().openByName(localMessage.obj.toString(),
						this.layout.getContext());

				break;
			}
		}

		// Reached for every payload, including null and non-Message ones, so the tip and count
		// refresh even when nothing is opened.
		this.layout.updateVerifyTip();
		DataModel.getInstance(this.layout.context).refreshVerifyCount();
	}
}
