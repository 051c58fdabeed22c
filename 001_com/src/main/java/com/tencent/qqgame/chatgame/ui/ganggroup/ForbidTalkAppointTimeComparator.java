/*
 * Sorts GroupSimpleUersInfoIndexer items by descending appointTime for the forbid-talk member
 * list; compare only casts its arguments and delegates to compareAppointTime.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

import java.util.Comparator;

class ForbidTalkAppointTimeComparator implements Comparator {

    final GroupForbidTalkMemberListView listView;

    ForbidTalkAppointTimeComparator(GroupForbidTalkMemberListView view) {
        listView = view;
    }

    public int compare(Object first, Object second) {
        return compareAppointTime((GroupSimpleUersInfoIndexer) first, (GroupSimpleUersInfoIndexer) second);
    }

    // Newest appointment first
    public int compareAppointTime(GroupSimpleUersInfoIndexer first, GroupSimpleUersInfoIndexer second) {
        // Subtracting first from second reverses the order. For example, appointTime 5 against 9
        // gives 4, so the result of 1 puts the newer 9 first.
        long l = second.appointTime - first.appointTime;
        return l > 0 ? 1 : (l < 0 ? -1 : 0);
    }
}
