/*
 * Share action for a GroupMainMenu. It closes the menu, asks the platform factory to share the
 * menu's group by its id using the anchor view's context, and then sends report event 1114.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * 分享
 */
class GroupMainMenuShareListener implements View.OnClickListener {

    final GroupMainMenu menu;

    GroupMainMenuShareListener(
            GroupMainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(GroupMainMenu.LOG_TAG, "share gang group");
        menu.dismiss();
        DataModel.getPlatformFactory()
                .shareGangGroup(menu.anchorView.getContext(), menu.group.gangGroupId);
        ReportAgent.init(1114,
                PluginConstant.context);
    }
}
