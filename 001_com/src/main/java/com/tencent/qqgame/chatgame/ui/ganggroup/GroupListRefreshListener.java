package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

/**
 * Maps pull gestures on the group list to member requests on the shared DataModel for the layout's
 * targetUin. Pulling down always sends the key "0", pulling up sends the layout's current keyword,
 * and completion takes no action.
 */
class GroupListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final GroupListLayout layout;

    GroupListRefreshListener(GroupListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase refreshView) {
        // 顶部下拉——拉取最新数据
        DataModel
                .getInstance(PluginConstant.context).addGangGroupMember("0", layout.targetUin);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase refreshView) {
        // 底部上拉——拉取往期数据

        DataModel
                .getInstance(PluginConstant.context).addGangGroupMember(
                        layout.keyword, layout.targetUin);
    }

    @Override
    public void onRefreshComplete(
            PullToRefreshBase refreshView) {
    }

}
