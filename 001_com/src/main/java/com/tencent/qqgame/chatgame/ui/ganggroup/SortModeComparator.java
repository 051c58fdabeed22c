/*
 * Orders indexed members by join date or activity score, as fixed by the sortType given at
 * construction.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

import java.util.Comparator;

class SortModeComparator implements Comparator {
	final GoupMemberBaseView view;
	final int sortType;
	SortModeComparator(GoupMemberBaseView view,int sortType) {
		this.view = view;
		this.sortType = sortType;
	}
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareBySortMode((GroupSimpleUersInfoIndexer)arg0,(GroupSimpleUersInfoIndexer)arg1);
	}
	
	public int compareBySortMode(GroupSimpleUersInfoIndexer friend1,
			GroupSimpleUersInfoIndexer friend2) {
		long c = 0;
		// Type 1 puts the newest enterDate first, 2 the oldest, 3 the highest activeScore and 4
		// the lowest; other types leave c at 0, so all members compare equal. For example, type 1
		// with enterDates 200 and 100 gives c = -100 and returns -1, so the member with 200 comes
		// first.
		switch (sortType) {
		case 1:
			c = friend2.enterDate - friend1.enterDate;
			break;
		case 2:
			c = friend1.enterDate - friend2.enterDate;
			break;
		case 3:
			c = friend2.activeScore - friend1.activeScore;
			break;
		case 4:
			c = friend1.activeScore - friend2.activeScore;
			break;
		default:
			break;
		}
		// Only the sign of the long difference is returned, so no narrowing to int takes place.
		if (c > 0) {
			return 1;
		}
		if (c < 0) {
			return -1;
		}
		return 0;
	}
}
