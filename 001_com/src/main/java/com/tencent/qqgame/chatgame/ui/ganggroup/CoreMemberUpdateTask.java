/*
 * UI-thread step that gives the groups built by CoreMemberSortTask to the list view's adapter
 * through setData with true.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class CoreMemberUpdateTask implements Runnable {

    final CoreMemberSortTask task;
    final List list;

    CoreMemberUpdateTask(CoreMemberSortTask sortTask, List groups) {
        task = sortTask;
        list = groups;
    }

    public void run() {
        task.listView.adapter.setData(list, true);
    }
}
