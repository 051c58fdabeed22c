/*
 * Runs on the UI thread and hands the letter-grouped friend list from MemberLoadTask to
 * AddCircleMember's adapter through updateSections.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class MemberListRefresh implements Runnable {

	MemberListRefresh(MemberLoadTask parent, List list) {
		this.parent = parent;
		this.list = list;
	}

	@Override
	public void run() {
		this.parent.member.adapter.updateSections(this.list);
	}

	final List list;
	final MemberLoadTask parent;
}
