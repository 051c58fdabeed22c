/*
 * A Runnable that hands the case 20 message, carrying the converted dimension list or null, to
 * observers under GangGroupDataObserver.simpleName through the handler's provider.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class RecommendDimensionNotifier implements Runnable {
	
	final GangGroupMessageHandler handler;
	final Message message;
	
	RecommendDimensionNotifier(GangGroupMessageHandler handler,
			Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		handler.provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message);
	}

}
