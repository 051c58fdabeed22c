/*
 * Orders ContactGroupInfo groups by the roleId of each group's first member. A group counts as
 * having a first member only when its list is non-null and non-empty and element 0 is non-null.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;

import java.util.Comparator;

class ContactGroupRoleIdComparator implements Comparator {

    final GroupCoreMemberListView listView;

    ContactGroupRoleIdComparator(GroupCoreMemberListView view) {
        listView = view;
    }

    public int compare(Object first, Object second) {
        return compareRoleId((ContactGroupInfo) first, (ContactGroupInfo) second);
    }

    // Groups without a first member are placed after groups that have one
    public int compareRoleId(ContactGroupInfo first, ContactGroupInfo second) {
        // The starting value of -1 is kept when only the second group lacks a first member, so the
        // first group sorts ahead.
        int i = -1;
        if ((first.getMembers() != null) && (first.getMembers().size() != 0) && (first.getMembers().get(0) != null)) {
            if ((second.getMembers() != null) && (second.getMembers().size() != 0) && (second.getMembers().get(0) != null)) {
                // When both groups have a first member they sort by ascending roleId; for example,
                // roleId 1 against 3 gives -2, so the first group comes earlier.
                i = ((GroupSimpleUersInfoIndexer) first.getMembers().get(0)).roleId - ((GroupSimpleUersInfoIndexer) second.getMembers().get(0)).roleId;
            }
        } else {
            // The first group lacks a first member here. The result is 1 if the second has one,
            // and 0 if neither does, so two memberless groups tie.
            i = ((second.getMembers() != null) && (second.getMembers().size() != 0) && (second.getMembers().get(0) != null)) ? 1 : 0;
        }
        return i;
    }
}
