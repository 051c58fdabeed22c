/*
 * Handler that drains RootHelper's finishedCallbacks list, posting one runnable per message 1 on
 * its looper. Message 0 starts draining only from idle, while message 2 restarts it whenever
 * entries remain.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RootCommandHandler extends Handler {
	RootCommandHandler(RootHelper helper, Looper looper) {
		super(looper);
		this.helper = helper;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// state is 1 while queued callbacks are being posted one by one, 0 when idle
		switch (msg.what) {
		case 0:
			if (state == 0 && helper.finishedCallbacks.size() > 0) {
				sendEmptyMessage(1);
				state = 1;
			} else {
				state = 0;
			}

			break;
		case 1:
			if (helper.finishedCallbacks.size() > 0) {
				// Removing index 0 posts callbacks in queue order. No further message 1 is sent
				// here, so each later runnable needs another message.
				post((Runnable) helper.finishedCallbacks.remove(0));
				state = 1;
			} else {
				state = 0;
			}
			break;
		case 2:
			if (helper.finishedCallbacks.size() > 0) {
				sendEmptyMessage(1);
				state = 1;
			} else {
				state = 0;
			}
			break;
		}
	}

	private final RootHelper helper;
	private int state = 0;
}
