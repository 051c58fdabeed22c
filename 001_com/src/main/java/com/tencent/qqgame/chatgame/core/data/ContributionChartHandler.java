package com.tencent.qqgame.chatgame.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the gold-list, donate and group-game replies (what 1 to 6, arg1 the result code, obj
 * {request struct, response}) and hands a copy of each to the provider, which notifies its
 * observers off this thread.
 */
class ContributionChartHandler extends Handler {
	final ContributionChartProvider provider;

	ContributionChartHandler(ContributionChartProvider provider, Looper looper) {
		super(looper);
		this.provider = provider;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message is recycled when this returns, so the provider gets a copy.
		provider.dispatchMessage(Message.obtain(msg));
	}
}
