package com.tencent.qqgame.chatgame.ui.square;

import java.util.List;
import java.util.Map;

/**
 * Runs on the main thread. putAll replaces map entries for ids already present. addAll appends ids
 * without checking what earlier pages added.
 */
class AdapterUpdateTask implements Runnable {

    final GroupIndexTask task;
    final Map groupMap;
    final List groupIds;

    AdapterUpdateTask(GroupIndexTask task, Map groupMap, List groupIds) {
        this.task = task;
        this.groupMap = groupMap;
        this.groupIds = groupIds;
    }

    @Override
    public void run() {
        task.handler.layout.adapter.getGroupMap().putAll(groupMap);
        task.handler.layout.adapter.getGroupIds().addAll(groupIds);
        task.handler.layout.adapter.notifyDataSetChanged();
        task.handler.layout.listView.setRefreshComplete(true);
    }
}
