/*
 * Runnable that defers adding a task, built from this handler and key, to the RootHelper
 * singleton.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;

final class RootHelperRunTask implements Runnable {
	RootHelperRunTask(Handler handler, String key) {
		this.handler = handler;
		this.key = key;
	}

	public void run() {
		RootHelper.getInstance().addTask(handler, key);
	}

	private final Handler handler;
	private final String key;
}
