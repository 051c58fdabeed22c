/*
 * Main-thread handler for ProtocolManager. Code 1 is a hello heartbeat that schedules itself
 * again, and code 2 shows an error dialog with the String carried in msg.obj.
 */
package com.tencent.qqgame.chatgame.core.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.protocol.ProHello;

class ProtocolHandler extends Handler {
	final ProtocolManager manager;

	ProtocolHandler(ProtocolManager manager, Looper mainLooper) {
		super(mainLooper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // send hello and schedule the next one
			// Dropping queued code 1 messages keeps a single heartbeat pending. The delay reads
			// HELLO_INTEVAL on every tick, so an interval changed by a hello ack applies from the
			// next tick.
			removeMessages(1);
			sendEmptyMessageDelayed(1, ProtocolManager.HELLO_INTEVAL);

			manager.sendPackage(new ProHello());
			LogUtil.d("ProtocolManager",
					"onPackageReveiver xxx sendPackage hello in handler");
			break;
		case 2: // show error dialog
			final String message = (String) msg.obj;
			manager.showErrorDialog(message);
			break;
		}
	}
}
