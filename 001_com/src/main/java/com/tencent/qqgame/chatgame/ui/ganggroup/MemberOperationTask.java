/*
 * Chooses a data model call from the view's sort mode: modes 1 and 2 load members, 3 and 4 refresh
 * them, and 0 clears them. Any other mode does nothing; as a Runnable, it runs on whatever thread
 * the caller chooses.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class MemberOperationTask implements Runnable {
	final GoupMemberBaseView view;
	MemberOperationTask(GoupMemberBaseView view) {
		this.view = view;
	}
	@Override
	public void run() {
		switch (view.sortMode) {
		case 2:
		case 1:
			DataModel.getInstance(view.getContext()).loadGangMembers(view.groupId);
			break;
		case 3:
		case 4:
			DataModel.getInstance(view.getContext()).refreshGangMembers(view.groupId);
			break;
		case 0:
			DataModel.getInstance(view.getContext()).clearGangMembers(view.groupId);
			break;
		default:
			break;
		}
	}
}
