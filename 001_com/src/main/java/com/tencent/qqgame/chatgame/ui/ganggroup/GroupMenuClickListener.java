/*
 * Opens a MenuPopWindow at the clicked view. It picks a page type from the panel's class and
 * passes the panel's report id and title as the pageId and lastPageId extras. The first three
 * panel types each also send their own report event, while GroupListLayout sends none.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Intent;
import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchart.GameGroupChartLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartLayout;
import com.tencent.qqgame.chatgame.ui.widget.MenuPopWindow;

/**
 * 群聊列表入口的事件
 */
final class GroupMenuClickListener implements View.OnClickListener {

    final BaseFloatPanel panel;

    GroupMenuClickListener(BaseFloatPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        LogUtil.d("GroupListLayout", "pop group main menu");

        // A panel of any other type keeps page type 0 and still gets a menu with the same extras.
        int pageType = 0;
        Intent intent = new Intent();
        // The checks run in order, so only the first matching class sets the page type and report
        // event.
        if (panel instanceof GroupChartLayout) {
            // 本圈子排行
            pageType = 1001;
            ReportAgent.init(1163, v.getContext());
        } else if (panel instanceof GameGroupChartLayout) {
            // 游戏排行
            pageType = 1002;
            ReportAgent.init(1166, v.getContext());
        } else if (panel instanceof GroupHomePageLayout) {
            // 圈子首页
            pageType = 1003;
            ReportAgent.init(1201, v.getContext());
        } else if (panel instanceof GroupListLayout) {
            // 我的圈子
            pageType = 1004;
        }

        intent.putExtra("pageId", panel.getReportId());
        intent.putExtra("lastPageId", panel.title);
        MenuPopWindow menu = new MenuPopWindow(v, true, pageType, intent);
        menu.show();
    }
}
