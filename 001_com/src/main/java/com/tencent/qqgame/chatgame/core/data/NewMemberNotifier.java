/*
 * A Runnable that builds a new Message with what 18 and no payload, and passes it straight to the
 * provider's observable under GangGroupDataObserver.simpleName.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class NewMemberNotifier implements Runnable {
	final GangGroupProvider provider;
	
	NewMemberNotifier(GangGroupProvider provider) {
		this.provider = provider;
	}

	@Override
	public void run() {
        Message message2 = Message.obtain();
        message2.what = 18;
        provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message2);
	}
}
