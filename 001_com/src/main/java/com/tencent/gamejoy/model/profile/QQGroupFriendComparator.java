/*
 * Sorts group members by mapping each relationType to a rank and putting higher ranks first.
 */
package com.tencent.gamejoy.model.profile;

import java.util.Comparator;

/*
 * Orders members by relation type: types 0 and 3 first, then 1 and 2, then all others.
 */
public class QQGroupFriendComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareRelationType((BusinessQQGroupFriendInfo) arg0,
				(BusinessQQGroupFriendInfo) arg1);
	}

	/**
	 * Ranks are 1 for types 0 and 3, 0 for types 1 and 2, and -1 for all others. For types 3 and
	 * 2, the ranks 1 and 0 give -1. A null member or info throws NullPointerException.
	 */
	public int compareRelationType(BusinessQQGroupFriendInfo member0,
			BusinessQQGroupFriendInfo member1) {

		int valueOfInfo0 = 0;
		int valueOfInfo1 = 0;

		if (member0.info.relationType == 0 || member0.info.relationType == 3) {
			valueOfInfo0 = 1;
		} else if (member0.info.relationType == 1
				|| member0.info.relationType == 2) {
			valueOfInfo0 = 0;
		} else {
			valueOfInfo0 = -1;
		}

		if (member1.info.relationType == 0 || member1.info.relationType == 3) {
			valueOfInfo1 = 1;
		} else if (member1.info.relationType == 1
				|| member1.info.relationType == 2) {
			valueOfInfo1 = 0;
		} else {
			valueOfInfo1 = -1;
		}

		// Members with equal rank, such as types 0 and 3, compare as equal, so their relative
		// order is left to the sort.
		if (valueOfInfo0 == valueOfInfo1)
			return 0;

		return valueOfInfo0 > valueOfInfo1 ? -1 : 1;
	}
}
