/*
 * Loads friends, groups them by letter and builds the letter index, then posts a MemberListRefresh
 * with the result to the UI thread.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.ArrayList;
import java.util.List;

class MemberLoadTask implements Runnable {

	MemberLoadTask(com.tencent.qqgame.chatgame.ui.ganggroup.AddCircleMember member) {
		this.member = member;
	}

	@Override
	public void run() {
		List friends = this.member.loadFriendList();
		Object indexedList = new ArrayList();
		// A null or empty friend list yields an empty list, which is still indexed and posted.
		if (friends != null && friends.size() != 0) {
			indexedList = this.member.groupByLetter(friends);
		}

		this.member.buildLetterIndex((List) indexedList);
		AddCircleMember target = this.member;
		MemberListRefresh refresh = new MemberListRefresh(this, (List) indexedList);
		target.runOnUIThread(refresh);
	}

	final com.tencent.qqgame.chatgame.ui.ganggroup.AddCircleMember member;
}
