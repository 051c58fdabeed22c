/*
 * Reacts to gang group data messages for a GroupMainLayout. A successful detail message (what 1,
 * arg1 0) for this layout's groupId stores the group, redraws the panels, reports the entrance and
 * calls pause on the platform factory. A message with what 7 and arg2 1000 calls pause and passes
 * the message to GroupMainLayout.handleJoinResult. All other messages are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GroupMainDataObserver extends GangGroupDataObserver {

    final GroupMainLayout layout;

    GroupMainDataObserver(GroupMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object data) {
        LogUtil.d(GroupMainLayout.LOG_TAG, "onChanged");

        // 查询详情
        if (data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 0) {
                        // A successful what 1 message must carry a GangGroup in obj for this cast.
                        GangGroup gangGroup = (GangGroup) msg.obj;
                        // Details for any other group id are dropped, so the layout only ever
                        // stores its own group.
                        if (gangGroup.gangGroupId == layout.groupId) {
                            layout.group = gangGroup;
                            layout.refreshPanels(layout.group);
                            layout.reportEntrance();
                            DataModel.getPlatformFactory().pause(layout.getContext());
                        }
                    }
                    break;

                case 7:
                    if (msg.arg2 == 1000) {
                        DataModel.getPlatformFactory().pause(layout.getContext());
                        GroupMainLayout.handleJoinResult(msg, layout.getContext());

                    }
                    break;
            }
        }

    }

}
