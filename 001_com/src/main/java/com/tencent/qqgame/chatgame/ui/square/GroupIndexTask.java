/*
 * Builds one page of search results into a list of group ids in arrival order and a map from id to
 * group, on a worker thread, then posts both to the layout's main-thread handler. There,
 * AdapterUpdateTask merges them into the adapter.
 */
package com.tencent.qqgame.chatgame.ui.square;

import BelbeRa.TGroupBriefInfo;

import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupIndexTask implements Runnable {

    final SearchResultHandler handler;
    final SearchGroupBean searchResult;

    GroupIndexTask(SearchResultHandler searchResultHandler, SearchGroupBean result) {
        this.handler = searchResultHandler;
        this.searchResult = result;
    }

    @Override
    public void run() {
        Map groupMap = new HashMap<Integer, TGroupBriefInfo>();
        List groupIds = new ArrayList<Integer>();
        // The first group seen for an id wins, and later duplicates within the same page are
        // skipped. Example: ids 7, 9, 7 give the list [7, 9].
        for (TGroupBriefInfo info : (List<TGroupBriefInfo>) searchResult.groups) {
            if (!groupMap.containsKey(info.id)) {
                groupIds.add(info.id);
                groupMap.put(info.id, info);
            }
        }
        handler.layout.handler.post(new AdapterUpdateTask(this, groupMap, groupIds));
    }
}
