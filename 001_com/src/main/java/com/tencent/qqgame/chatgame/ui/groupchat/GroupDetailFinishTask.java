/*
 * Runnable posted by GroupDetailChatObserver that finishes the GroupDetail held by that observer.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

class GroupDetailFinishTask implements Runnable {
	final GroupDetailChatObserver observer;

	GroupDetailFinishTask(GroupDetailChatObserver observer) {
		this.observer = observer;
	}

	@Override
	public void run() {
		this.observer.detail.finish();
	}
}
