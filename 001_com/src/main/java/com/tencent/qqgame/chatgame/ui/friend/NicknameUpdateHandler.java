/*
 * Main-looper handler for the person center's nickname changes. A what-101 message carrying a
 * String replaces the nickname in the static friend record, stores that record in the data model
 * and redraws the panel.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class NicknameUpdateHandler extends Handler {

	final PersonCenterLayout personCenter;

	NicknameUpdateHandler(PersonCenterLayout personCenterLayout, Looper mainLooper) {
		super(mainLooper);
		personCenter = personCenterLayout;
	}

	@Override
	public void handleMessage(Message msg) {
		// RemarkNameSaveListener sends this code with the alias as obj. Other codes and messages
		// with a null obj are ignored.
		if (msg.what == 101 && msg.obj != null) {
			PersonCenterLayout.friendInfo.nickName = (String) msg.obj;
			DataModel.getInstance(PersonCenterLayout.context).updateFriend(PersonCenterLayout.friendInfo);
			personCenter.refreshInfo(PersonCenterLayout.friendInfo);
		}
	}
}
