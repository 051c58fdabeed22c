/*
 * Calls the owner's flush on each message, then reposts an empty message three minutes later, so
 * one first message starts a repeating flush cycle.
 */
package com.tencent.gamejoy.business.stat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PeriodicFlushHandler extends Handler {
	final UserAccessStatics owner;
	PeriodicFlushHandler(UserAccessStatics owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		owner.flush();
		
		long THREE_MINUTE_MS = 3 * 60 * 1000;
		sendEmptyMessageDelayed(0, THREE_MINUTE_MS);
	}
}
