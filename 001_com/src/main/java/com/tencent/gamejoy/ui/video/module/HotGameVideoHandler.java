/*
 * Binds a Handler to the given looper and keeps the module; handleMessage ignores every message,
 * so only posted runnables do work.
 */
package com.tencent.gamejoy.ui.video.module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class HotGameVideoHandler extends Handler {
	final HotGameVideoUIModule module;
	HotGameVideoHandler(HotGameVideoUIModule pModule,Looper looper) {
		super(looper);
		this.module = pModule;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
