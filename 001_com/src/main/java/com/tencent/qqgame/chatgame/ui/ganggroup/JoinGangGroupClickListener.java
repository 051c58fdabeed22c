/*
 * Click handler that opens a recommended group's page and then reports the click, taking the page
 * and source labels from the adapter's callback.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class JoinGangGroupClickListener implements View.OnClickListener {
    final RecommmendGroupAdapter adapter;
    final GangGroup gangGroup;
    final int index;

    JoinGangGroupClickListener(RecommmendGroupAdapter recommmendGroupAdapter, GangGroup group, int i) {
        adapter = recommmendGroupAdapter;
        gangGroup = group;
        index = i;
    }

    @Override
    public void onClick(View v) {
        // Passes -1 and a null final argument along with the group object itself, so the opened
        // page has the group data without a fresh lookup.
        DataModel.getPlatformFactory().openGangGroup(adapter.context, gangGroup.gangGroupId,
                -1, gangGroup, null);
        
        // The action report needs page and source names from the callback, so it is skipped when
        // there is none.
        if (adapter.callback != null) {
            ReportAgent.reportNewDopAction(adapter.callback.getReportPage(), adapter.callback.getReportSource(),
                    "05", index, "200", String.valueOf(gangGroup.gangGroupId));
        }
        
        // Counter 1128 is sent on every click, with or without a callback.
        ReportAgent.init(1128, PluginConstant.context);
    }
}
