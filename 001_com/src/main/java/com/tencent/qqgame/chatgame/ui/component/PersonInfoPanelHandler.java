/*
 * Handler tied to the looper of the thread that builds it, holding the PersonInfoPanel it serves.
 */
package com.tencent.qqgame.chatgame.ui.component;

import android.os.Handler;
import android.os.Message;

class PersonInfoPanelHandler extends Handler {
	final PersonInfoPanel panel;

	PersonInfoPanelHandler(PersonInfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void handleMessage(Message message) {
		int message_what = message.what;
	}
}
