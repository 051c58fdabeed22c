/*
 * Main-thread step of GroupListRefreshTask for the joined-only case. It loads the joined groups
 * into the layout's adapter with a new empty created list, notifies the list, and then sets up the
 * empty view.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

class GroupListRefreshJoinedTask implements Runnable {

    final GroupListRefreshTask task;
    final List joinedGroups;

    GroupListRefreshJoinedTask(GroupListRefreshTask task, List joinedGroups) {
        this.task = task;
        this.joinedGroups = joinedGroups;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        task.layout.adapter.setData(task.showCreated, new ArrayList(),
                joinedGroups);
        task.layout.adapter.notifyDataSetChanged();
        LogUtil.d("GroupListLayout",
                "refreshNotMeData 2 adapter.getCount() = "
                        + task.layout.adapter.getCount());
        // When the adapter reports no rows, for example with zero joined groups, pull-to-refresh
        // is disabled in both directions and is not re-enabled here.
        if (task.layout.adapter.getCount() == 0) {
            task.layout.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        task.layout.initEmptyView();
    }
}
