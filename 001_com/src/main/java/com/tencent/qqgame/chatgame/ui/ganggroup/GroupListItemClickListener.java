/*
 * Opens the tapped gang group through the platform factory, after reporting the tap. The open mode
 * depends on whether the user manages the group.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {

    final GroupListLayout layout;

    GroupListItemClickListener(GroupListLayout layout) {
        this.layout = layout;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        GangGroup gangGroup = (GangGroup) parent.getItemAtPosition(position);
        // A null item at the tapped position does nothing.
        if (gangGroup != null) {
            int i = 0;
            // Managers get mode 1001, report code 1122 and action "03" with position 1. Others get
            // mode 1002, code 1123 and action "04" with a one-based position, so mPosition 2
            // reports 3.
            if (gangGroup.isManager()) {
                i = 1001;
                ReportAgent.init(1122, PluginConstant.context);
                ReportAgent.reportNewDopAction(layout.title, layout.getReportId(), "03", 1, "200", "");
            } else {
                i = 1002;
                ReportAgent.init(1123, PluginConstant.context);
                LogUtil.d("GroupListLayout", "mPosition = " + gangGroup.mPosition);
                ReportAgent.reportNewDopAction(layout.title, layout.getReportId(), "04", gangGroup.mPosition + 1, "200", "");
            }
            DataModel.getPlatformFactory().openGangGroup(layout.context, gangGroup.gangGroupId, i, gangGroup, null);
        }

    }
}
