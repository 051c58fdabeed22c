/*
 * Orders GroupSimpleUersInfoIndexer items by ascending appointTime, so earlier appointments sort
 * first; both arguments must be of that type or the cast throws.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

import java.util.Comparator;

class AppointTimeComparator implements Comparator {

    final GroupCoreMemberListView listView;

    AppointTimeComparator(GroupCoreMemberListView view) {
        listView = view;
    }

    public int compare(Object first, Object second) {
        long l = ((GroupSimpleUersInfoIndexer) first).appointTime - ((GroupSimpleUersInfoIndexer) second).appointTime;
        // The long difference is reduced to -1, 0 or 1 rather than cast to int, which could cut
        // off its high bits.
        return l > 0 ? 1 : (l < 0 ? -1 : 0);
    }
}
