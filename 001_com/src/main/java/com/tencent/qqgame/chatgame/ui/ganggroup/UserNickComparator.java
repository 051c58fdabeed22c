/*
 * Orders gang users by nickname in natural String order; neither nickname may be null, or
 * compareTo throws.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

import java.util.Comparator;

class UserNickComparator implements Comparator {
	final GoupMemberListView view;
	UserNickComparator(GoupMemberListView view) {
		this.view = view;
	}
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByNickName((GangUserInfo)arg0,(GangUserInfo)arg1);
	}
	
	public int compareByNickName(GangUserInfo u1,GangUserInfo u2) {
		return u1.getNickName().compareTo(u2.getNickName());
	}
}
