package com.tencent.gamejoy.business.friend;

import com.tencent.gamejoy.model.profile.FriendInfoIndexer;

import java.util.Comparator;

/**
 * Orders the friends of one section by nickname; a null nickname sorts first.
 */
class FriendNickNameComparator implements Comparator {
	final FriendManager manager;

	FriendNickNameComparator(FriendManager manager) {
		this.manager = manager;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		if (((FriendInfoIndexer) arg0).nickName == null) {
			return ((FriendInfoIndexer) arg1).nickName == null ? 0 : -1;
		}
		if (((FriendInfoIndexer) arg1).nickName == null) {
			return 1;
		}
		return ((FriendInfoIndexer) arg0).nickName.compareTo(((FriendInfoIndexer) arg1).nickName);
	}
}
