package com.tencent.qqgame.chatgame.ui.square;

import java.util.List;
import java.util.Map;

/**
 * Runs on the main thread. putAll replaces map entries for ids already present. Ids already in the
 * list from earlier pages are not appended again.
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
        List ids = task.handler.layout.adapter.getGroupIds();
        for (Object id : groupIds) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        task.handler.layout.adapter.notifyDataSetChanged();
        task.handler.layout.listView.setRefreshComplete(true);
    }
}
