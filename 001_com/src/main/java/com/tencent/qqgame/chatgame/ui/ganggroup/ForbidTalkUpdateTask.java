/*
 * UI-thread step that replaces the forbid-talk adapter's data with the list sorted by
 * ForbidTalkSortTask, reaching the view through that task.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class ForbidTalkUpdateTask implements Runnable {

    final ForbidTalkSortTask task;
    final List sortedMembers;

    ForbidTalkUpdateTask(ForbidTalkSortTask sortTask, List sortedMembers) {
        task = sortTask;
        this.sortedMembers = sortedMembers;
    }

    public void run() {
        task.listView.forbidTalkAdapter.setDatas(sortedMembers);
    }
}
