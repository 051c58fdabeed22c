/*
 * Click handler for a menu's create-group item. It starts a create-group request through
 * CreateGroupHelper and records a ReportAgent.init code picked by the menu window's source. For
 * some sources it then reports page ids with reportNewDopAction, and finally it dismisses the
 * menu. Source and intent are read from the shared MenuPopWindow, so they must be set before the
 * click.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupHelper;

class MenuCreateGroupClickListener implements View.OnClickListener {
    final MenuPopWindow menuWindow;

    MenuCreateGroupClickListener(MenuPopWindow menuPopWindow) {
        this.menuWindow = menuPopWindow;
    }

    @Override
    public void onClick(View v) {
        new CreateGroupHelper(v.getContext()).requestCreateGroup();
        // Sources 1001, 1002 and 1003 map to 1165, 1168 and 1203; any other source, 1004 included,
        // falls through to 1101.
        if (this.menuWindow.source == 1001) {
            ReportAgent.init(1165, v.getContext());
        } else if (this.menuWindow.source == 1002) {
            ReportAgent.init(1168, v.getContext());
        } else if (this.menuWindow.source == 1003) {
            ReportAgent.init(1203, v.getContext());
        } else {
            ReportAgent.init(1101, v.getContext());
        }
        // This chain reads the intent's lastPageId and pageId extras; sources 1001, 1003 and 1004
        // send action codes "12", "15" and "07", and with no intent nothing is sent.
        if (this.menuWindow.source == 1001) {
            if (this.menuWindow.intent != null) {
                String lastPageId = this.menuWindow.intent.getStringExtra("lastPageId");
                String pageId = this.menuWindow.intent.getStringExtra("pageId");
                LogUtil.d("MenuPopWindow", "create lastPageId = " + lastPageId + ";pageId = " + pageId);
                ReportAgent.reportNewDopAction(lastPageId, pageId, "12", 1, "200", "");
            }
        } else if (this.menuWindow.source == 1002) {
            // nothing is reported for this source
        } else if (this.menuWindow.source == 1003) {
            if (this.menuWindow.intent != null) {
                String lastPageId = this.menuWindow.intent.getStringExtra("lastPageId");
                String pageId = this.menuWindow.intent.getStringExtra("pageId");
                LogUtil.d("MenuPopWindow", "create lastPageId = " + lastPageId + ";pageId = " + pageId);
                ReportAgent.reportNewDopAction(lastPageId, pageId, "15", 1, "200", "");
            }
        } else if (this.menuWindow.source == 1004 && this.menuWindow.intent != null) {
            String lastPageId = this.menuWindow.intent.getStringExtra("lastPageId");
            String pageId = this.menuWindow.intent.getStringExtra("pageId");
            LogUtil.d("MenuPopWindow", "create lastPageId = " + lastPageId + ";pageId = " + pageId);
            ReportAgent.reportNewDopAction(lastPageId, pageId, "07", 1, "200", "");
        }
        this.menuWindow.dismissMenu();
    }
}
