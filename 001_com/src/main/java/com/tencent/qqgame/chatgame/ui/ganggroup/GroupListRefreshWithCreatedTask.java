/*
 * Main-thread step of GroupListRefreshTask when created groups are shown. It passes both converted
 * lists, together with the showCreated flag, to the layout's adapter, notifies the list, and then
 * sets up the empty view.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.List;

class GroupListRefreshWithCreatedTask implements Runnable {

    final GroupListRefreshTask task;
    final List createdGroups;
    final List joinedGroups;

    GroupListRefreshWithCreatedTask(GroupListRefreshTask task, List createdGroups, List joinedGroups) {
        this.task = task;
        this.createdGroups = createdGroups;
        this.joinedGroups = joinedGroups;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        task.layout.adapter.setData(task.showCreated,
                createdGroups, joinedGroups);
        task.layout.adapter.notifyDataSetChanged();
        LogUtil.d("GroupListLayout",
                "refreshNotMeData adapter.getCount() = "
                        + task.layout.adapter.getCount());
        // Pull-to-refresh is disabled only when the adapter reports no rows from both lists
        // together; nothing in this task turns it back on.
        if (task.layout.adapter.getCount() == 0) {
            task.layout.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        task.layout.initEmptyView();

    }
}
