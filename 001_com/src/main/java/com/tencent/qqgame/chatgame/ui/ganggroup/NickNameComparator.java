/*
 * Orders indexed members by nickname in natural String order, with null nicknames placed first.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

import java.util.Comparator;

class NickNameComparator implements Comparator {
	final GoupMemberBaseView view;
	NickNameComparator(GoupMemberBaseView view) {
		this.view = view;
	}
	@Override
	public int compare(Object arg0, Object arg1) {
		// Two nulls compare equal, a null on the left gives -1 and a null on the right gives 1, so
		// compareTo never sees a null.
		if (((GroupSimpleUersInfoIndexer) arg0).nickName == null) {
			return ((GroupSimpleUersInfoIndexer) arg1).nickName == null ? 0 : -1;
		}
		if (((GroupSimpleUersInfoIndexer) arg1).nickName == null) {
			return 1;
		}
		return ((GroupSimpleUersInfoIndexer) arg0).nickName.compareTo(((GroupSimpleUersInfoIndexer) arg1).nickName);
	}
}
