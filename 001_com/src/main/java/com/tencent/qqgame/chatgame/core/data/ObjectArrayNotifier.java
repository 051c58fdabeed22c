/*
 * A Runnable that forwards a prepared Message, in case 21 an Object[] payload sent as what 25, to
 * observers under GangGroupDataObserver.simpleName through the handler's provider.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class ObjectArrayNotifier implements Runnable {
	
	final GangGroupMessageHandler handler;
	final Message message;
	
	ObjectArrayNotifier(GangGroupMessageHandler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		handler.provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message);
	}

}
