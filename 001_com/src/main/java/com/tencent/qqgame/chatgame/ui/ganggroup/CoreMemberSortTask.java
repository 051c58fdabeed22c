/*
 * Background step that turns the members into indexers with toIndexers, groups them with
 * groupByRole, and posts the groups to the UI thread in a CoreMemberUpdateTask.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.ArrayList;
import java.util.List;

class CoreMemberSortTask implements Runnable {

    final GroupCoreMemberListView listView;
    final List members;

    CoreMemberSortTask(GroupCoreMemberListView view, List memberList) {
        listView = view;
        members = memberList;
    }

    public void run() {
        List groups;
        List indexerList = listView.toIndexers(members);
        List indexers = new ArrayList();
        // A null or empty indexer list skips grouping, and a new empty list is posted instead, so
        // the adapter is still updated and cleared.
        if (indexerList != null && indexerList.size() != 0) {
            groups = listView.groupByRole(indexerList);
        } else {
            groups = indexers;
        }
        listView.runOnUIThread(new CoreMemberUpdateTask(this, groups));
    }
}
