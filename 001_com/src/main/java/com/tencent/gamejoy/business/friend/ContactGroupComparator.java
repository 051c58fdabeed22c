package com.tencent.gamejoy.business.friend;

import com.tencent.gamejoy.model.profile.ContactGroupInfo;

import java.util.Comparator;

/**
 * Orders the friend sections by their letter; the "#" section goes last.
 */
class ContactGroupComparator implements Comparator {
	final FriendManager manager;

	ContactGroupComparator(FriendManager manager) {
		this.manager = manager;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		String name1 = ((ContactGroupInfo) arg0).getGroupName();
		String name2 = ((ContactGroupInfo) arg1).getGroupName();
		if (name1.equals("#")) {
			return 1;
		} else if (name2.equals("#")) {
			return -1;
		}
		return name1.compareTo(name2);
	}
}
