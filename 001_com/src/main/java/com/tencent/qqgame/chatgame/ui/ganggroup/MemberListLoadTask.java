/*
 * Reads the cached members of the view's gang. It then updates the member map, refreshes the list
 * asynchronously and posts the count update to the UI thread.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.List;

class MemberListLoadTask implements Runnable {
	final GoupMemberListView view;

	MemberListLoadTask(GoupMemberListView view) {
		this.view = view;
	}

	@Override
	public void run() {
		List list = DataModel.getInstance(view.getContext())
				.getGangMembers(view.gangId);
		// A missing or empty list deletes the stored members for the gang and returns early, so
		// neither the list nor the count title changes.
		if (list == null || list.size() == 0) {
			DataModel.getInstance(view.getContext()).deleteGangMember(
					view.gangId);
			return;
		}

		view.updateMemberMap(list);
		view.refreshMembersAsync(list, true);
		view.runOnUIThread(new MemberCountUpdateTask(this, list));
	}

}
