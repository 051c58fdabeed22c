/*
 * Handler bound to a Looper chosen by the caller, holding the MessageListAdapter it serves.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import android.os.Handler;
import android.os.Looper;

class MessageListHandler extends Handler {
	final MessageListAdapter adapter;

	MessageListHandler(MessageListAdapter adapter, Looper looper) {
		super(looper);
		this.adapter = adapter;
	}
}
