/*
 * Handles a tap on a forbid-talk list row that holds a GroupSimpleUersInfoIndexer. It asks the
 * platform factory to setGroupMuted for that member's uin with true. It then records a report code
 * that depends on whether the member is the owner, and reports the action with the view's title
 * and report id. Rows holding anything else are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;

class ForbidTalkMemberItemClickListener implements AdapterView.OnItemClickListener {

    final GroupForbidTalkMemberListView listView;
    final long ownerUin;

    ForbidTalkMemberItemClickListener(GroupForbidTalkMemberListView view, long uin) {
        listView = view;
        ownerUin = uin;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);


        if ((item != null) && ((item instanceof GroupSimpleUersInfoIndexer))) {
            GroupSimpleUersInfoIndexer indexer = (GroupSimpleUersInfoIndexer) item;
            if (indexer != null) {
                DataModel.getPlatformFactory().setGroupMuted(indexer.uin, true, listView.getContext());
                // Report code 1110 is used when the tapped uin equals ownerUin, and 1111 for any
                // other member.
                if (indexer.uin == ownerUin) {
                    ReportAgent.init(1110, PluginConstant.context);
                } else {
                    ReportAgent.init(1111, PluginConstant.context);
                }
            }
            ReportAgent.reportNewDopAction(listView.title, listView.getReportId(), "03", 1, "1217", "");
        }
    }
}
