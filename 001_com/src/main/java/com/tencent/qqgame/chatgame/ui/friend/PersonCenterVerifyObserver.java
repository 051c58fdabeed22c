/*
 * Verify observer that PersonCenterLayout registers in init and removes in endPanel. On any update
 * it re-requests the shown user's info, so the relation and action rows are redrawn. For a
 * what-1003 Message with nonzero arg1 and a String obj, it first opens that string by name.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;

class PersonCenterVerifyObserver extends FriendVerifyDataObserver {
	final PersonCenterLayout personCenter;

	PersonCenterVerifyObserver(PersonCenterLayout layout) {
		personCenter = layout;
	}

	@Override
	public void onDataUpdate(Object info) {
		if (info != null && info instanceof Message) {
			Message msg = (Message) info;
			switch (msg.what) {
			case 1003:
				if (msg.arg1 != 0) {
					if (msg.obj != null && msg.obj instanceof String) {
						DataModel.getPlatformFactory().openByName(msg.obj.toString(), personCenter.getContext());
					}
				}
				break;
			}
		}
		// Runs for every payload, not only code 1003.
		personCenter.requestFriendInfo();
	}
}
