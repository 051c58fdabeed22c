/*
 * A Runnable that hands a prepared Message to the observers registered under
 * GangGroupDataObserver.simpleName, through the handler's provider; case 19 posts it with
 * HandlerUtils.postToMain.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class DispatchMessageTask implements Runnable {
	
	final GangGroupMessageHandler handler;
	final Message message;
	
	DispatchMessageTask(GangGroupMessageHandler handler, Message message) {
		this.handler = handler;
		this.message =message;
	}

	@Override
	public void run() {
		handler.provider.observable.notifyObserver(GangGroupDataObserver.simpleName, message);
	}

}
