/*
 * Runnable that resizes the GroupDetail member grid through resizeGridView when run.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

class GroupDetailUpdateTask implements Runnable {
	final GroupDetail detail;

	GroupDetailUpdateTask(GroupDetail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		this.detail.resizeGridView(this.detail.memberGrid);
	}
}
