/*
 * Sorts BusinessQQGroupFriendInfo entries by turning each relation type into a rank and putting
 * the higher rank first.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessQQGroupFriendInfo;

import java.util.Comparator;

/**
 * Orders QQ group friends by their relation type.
 */
public class QQGroupFriendComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		// This is a raw Comparator, so any element that is not a BusinessQQGroupFriendInfo throws
		// ClassCastException.
		return compareByRelation((BusinessQQGroupFriendInfo) lhs,
				(BusinessQQGroupFriendInfo) rhs);
	}

	/**
	 * Relation types 0 and 3 come first, then 1 and 2, then all others.
	 */
	public int compareByRelation(BusinessQQGroupFriendInfo lhs,
			BusinessQQGroupFriendInfo rhs) {
		int lt, rt;
		// Ranks are 1 for types 0 and 3, 0 for types 1 and 2, and -1 for all others.
		if (lhs.info.relationType == 0 || lhs.info.relationType == 3) {
			lt = 1;
		} else if (lhs.info.relationType == 1 || lhs.info.relationType == 2) {
			lt = 0;
		} else {
			lt = -1;
		}
		if (rhs.info.relationType == 0 || rhs.info.relationType == 3) {
			rt = 1;
		} else if (rhs.info.relationType == 1 || rhs.info.relationType == 2) {
			rt = 0;
		} else {
			rt = -1;
		}
		if (lt == rt) {
			return 0;
		} else {
			// A higher rank sorts first. For example, type 3 (rank 1) against type 2 (rank 0)
			// returns -1. Equal ranks return 0, so Collections.sort keeps their input order.
			return lt > rt ? -1 : 1;
		}
	}
}
