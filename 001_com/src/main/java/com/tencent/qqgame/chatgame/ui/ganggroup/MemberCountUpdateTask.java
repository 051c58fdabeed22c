/*
 * Runs on the UI thread after a load and sets the member count title to the size of the loaded
 * list.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class MemberCountUpdateTask implements Runnable {
	final MemberListLoadTask task;
	final List list;
	MemberCountUpdateTask(MemberListLoadTask task,List list) {
		this.task = task;
		this.list = list;
	}
	@Override
	public void run() {
		task.view.setMemberCountTitle(list.size());
	}
}
