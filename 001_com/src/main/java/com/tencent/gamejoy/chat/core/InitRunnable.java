/*
 * Carries a manager and context onto a worker thread, where run calls reinit, which is
 * synchronized with logout.
 */
package com.tencent.gamejoy.chat.core;

import android.content.Context;

class InitRunnable implements Runnable{
	final ChatManager manager;
	final Context context;
	
	InitRunnable(ChatManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}
	@Override
	public void run() {
		manager.reinit(context);
	}

}
