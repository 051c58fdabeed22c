package com.tencent.qqgame.chatgame.ui.chat;

import android.os.Handler;
import android.os.Message;

/**
 * Hears that data a row shows (a user's info) has come, and redraws the list on the main thread.
 */
class MessageListAdapterCallback implements Handler.Callback {

	final MessageListAdapter adapter;

	MessageListAdapterCallback(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean handleMessage(Message msg) {
		adapter.handler.post(new MessageListNotifyTask(this));
		return true;
	}
}
