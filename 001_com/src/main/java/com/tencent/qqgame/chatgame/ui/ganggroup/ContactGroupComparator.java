/*
 * Orders contact groups by name in natural String order, except that a group named "#" sorts after
 * the others.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;

import java.util.Comparator;

class ContactGroupComparator implements Comparator {
	final GoupMemberBaseView view;
	ContactGroupComparator(GoupMemberBaseView view) {
		this.view = view;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareGroups((ContactGroupInfo) arg0, (ContactGroupInfo) arg1);
	}

	public int compareGroups(ContactGroupInfo contact1,
			ContactGroupInfo contact2) {
		// This check runs first, so when both names are "#" the result is 1, not 0.
		if (contact1.getName().equals("#")) {
			return 1;
		} else if (contact2.getName().equals("#")) {
			return -1;
		}
		return contact1.getName().compareTo(contact2.getName());
	}
}
