/*
 * Comparator that orders FriendInfoIndexer objects by nickName in natural String order, so friends
 * can be sorted by nickname.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;

import java.util.Comparator;

class AddCircleMemberNickNameComparator implements Comparator {

    AddCircleMemberNickNameComparator(AddCircleMember member) {
        this.member = member;
    }

    @Override
    public int compare(Object first, Object second) {
        String firstName = ((FriendInfoIndexer) first).nickName;
        String secondName = ((FriendInfoIndexer) second).nickName;
        // Case-sensitive comparison by UTF-16 code unit; a null nickName on the first argument
        // throws NullPointerException.
        return firstName.compareTo(secondName);
    }

    final com.tencent.qqgame.chatgame.ui.ganggroup.AddCircleMember member;
}
