/*
 * Click handler for a search result's open control that opens the group's page, sends counter 1128
 * and, when the adapter has a listener, reports the click with the listener's keyword and hint as
 * labels.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class SearchGroupJoinClickListener implements View.OnClickListener {
    final SearchGroupAdapter adapter;
    final GangGroup gangGroup;
    final int index;

    SearchGroupJoinClickListener(SearchGroupAdapter searchGroupAdapter, final GangGroup gangGroup, final int position) {
        adapter = searchGroupAdapter;
        this.gangGroup = gangGroup;
        this.index = position;
    }

    @Override
    public void onClick(View v) {

        // Same call as in JoinGangGroupClickListener: -1 and a null final argument, plus the group
        // object.
        DataModel.getPlatformFactory().openGangGroup(adapter.context, gangGroup.gangGroupId,
                -1, gangGroup, null);
        ReportAgent.init(1128, PluginConstant.context);
        
        // The action report needs the listener's labels, so it is skipped without one; the counter
        // above is always sent.
        if (adapter.listener != null) {
            ReportAgent.reportNewDopAction(adapter.listener.getKeyword(),
                    adapter.listener.getSearchHint(), "05",
                    index + 1, "200", String.valueOf(gangGroup.gangGroupId));
        }
    }
}
