/*
 * Orders contact groups by name for sorting, always putting the group named "#" after every other
 * group, and otherwise comparing names lexicographically.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;

import java.util.Comparator;

/**
 * Raw Comparator over ContactGroupInfo; compare casts both arguments, so sorting a list with any
 * other element type throws ClassCastException.
 */
class AddCircleMemberGroupComparator implements Comparator {
    /**
     * Held at construction but not read by the comparison.
     */
    final AddCircleMember member;

    AddCircleMemberGroupComparator(AddCircleMember addCircleMember) {
        member = addCircleMember;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ContactGroupInfo e1 = (ContactGroupInfo) o1;
        ContactGroupInfo e2 = (ContactGroupInfo) o2;
        return compareInfo(e1, e2);
    }

    // "#" 分组排在最后
    public int compareInfo(ContactGroupInfo e1, ContactGroupInfo e2) {
        // The "#" test runs before compareTo: for "A" against "#" this returns -1 because e2 is
        // "#", so "#" sorts after "A".
        if (e1.getName().equals("#"))
            return 1;
        else if (e2.getName().equals("#"))
            return -1;
        // String.compareTo is case-sensitive and compares UTF-16 code units, so "Z" sorts before
        // "a".
        return (e1.getName().compareTo(e2.getName()));
    }
}
