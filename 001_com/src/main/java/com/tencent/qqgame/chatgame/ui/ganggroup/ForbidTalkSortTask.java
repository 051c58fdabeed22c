/*
 * Background step that turns the members into a sorted indexer list with toIndexersSorted and
 * posts it to the UI thread in a ForbidTalkUpdateTask.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class ForbidTalkSortTask implements Runnable {

    final GroupForbidTalkMemberListView listView;
    final List members;

    ForbidTalkSortTask(GroupForbidTalkMemberListView view, List memberList) {
        listView = view;
        members = memberList;
    }

    public void run() {
        List list = listView.toIndexersSorted(members);
        listView.runOnUIThread(new ForbidTalkUpdateTask(this, list));
    }
}
