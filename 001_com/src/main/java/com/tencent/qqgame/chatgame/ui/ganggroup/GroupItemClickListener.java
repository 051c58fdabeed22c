/*
 * Click handler for a recommended group row that passes the row's index and group id to the
 * adapter's callback, which carries out the join request.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class GroupItemClickListener implements View.OnClickListener {
    final RecommmendGroupAdapter adapter;
    final int index;
    /**
     * Group captured when the listener is built for a row; its id is read only at click time.
     */
    final GangGroup group;

    GroupItemClickListener(RecommmendGroupAdapter recommmendGroupAdapter, int i, GangGroup gangGroup) {
        adapter = recommmendGroupAdapter;
        index = i;
        group = gangGroup;
    }

    @Override
    public void onClick(View v) {
        // Without a callback on the adapter the click does nothing.
        if (adapter.callback != null) {
            adapter.callback.onApplyJoin(index, group.gangGroupId);
        }
    }
}
