package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The live chat room's hello timer: message 1 sends a hello, which posts the next one.
 */
class LiveChatRoomHandler extends Handler {
	final LiveChatRoomProvider provider;

	LiveChatRoomHandler(LiveChatRoomProvider provider, Looper looper) {
		super(looper);
		this.provider = provider;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			provider.sendHello();
		}
	}
}
