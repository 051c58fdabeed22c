/*
 * Click handler for a search result row that passes the row's index and group id to the adapter's
 * listener, which starts the join.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class SearchGroupItemClickListener implements View.OnClickListener {
    final SearchGroupAdapter adapter;
    final int index;
    final GangGroup group;

    SearchGroupItemClickListener(SearchGroupAdapter searchGroupAdapter, int i, GangGroup gangGroup) {
        adapter = searchGroupAdapter;
        index = i;
        group = gangGroup;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(index, group.gangGroupId);
        }

    }
}
