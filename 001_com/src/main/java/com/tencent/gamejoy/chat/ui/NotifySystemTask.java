/*
 * Runnable that, when run, calls notifySystem(0) on the observer held statically by
 * BaseChatActivity.
 */
package com.tencent.gamejoy.chat.ui;

class NotifySystemTask implements Runnable {

	final BaseChatActivity activity;
	
	NotifySystemTask(BaseChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		BaseChatActivity.observer.notifySystem(0);
	}

}
