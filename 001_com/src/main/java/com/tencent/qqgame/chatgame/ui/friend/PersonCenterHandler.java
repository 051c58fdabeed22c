/*
 * Handler on a given Looper that applies a new nickname to the shared person info, saves it
 * through DataModel and redraws the person center.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class PersonCenterHandler extends Handler {
	final PersonCenterLayout layout;

	PersonCenterHandler(PersonCenterLayout personLayout, Looper paramLooper) {
		super(paramLooper);
		this.layout = personLayout;
	}

	@Override
	public void handleMessage(Message message) {
		// Only code 101 with a non-null obj is handled, and obj is cast to String; any other
		// message is ignored.
		if (message.what == 101) {
			if (message.obj != null) {
				// personInfo and context are read through the class name, so every
				// PersonCenterLayout shares this one record.
				PersonCenterLayout.personInfo.nickName = ((String) message.obj);
				DataModel.getInstance(PersonCenterLayout.context).updatePersonInfo(PersonCenterLayout.personInfo);
				this.layout.showPersonInfo(PersonCenterLayout.personInfo);
			}
		}
	}
}
