/*
 * Click handler for a menu's add-group item. It opens add-group through startAddGroup with an
 * empty string and dismisses the menu. It then records a ReportAgent.init code picked by the
 * window's source and, for some sources, reports page ids with reportNewDopAction.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.ReportAgent;

class MenuReportClickListener implements View.OnClickListener {
    final MenuPopWindow menuWindow;

    MenuReportClickListener(MenuPopWindow menuPopWindow) {
        this.menuWindow = menuPopWindow;
    }

    @Override
    public void onClick(View v) {
        this.menuWindow.startAddGroup(v.getContext(), "");
        // Dismissal comes before reporting here, so source and intent are read after dismissMenu
        // and must still hold their values at that point.
        this.menuWindow.dismissMenu();
        // Sources 1001, 1002 and 1003 map to 1164, 1167 and 1202; every other source, 1004
        // included, gives 1100.
        if (this.menuWindow.source == 1001) {
            ReportAgent.init(1164, v.getContext());
        } else if (this.menuWindow.source == 1002) {
            ReportAgent.init(1167, v.getContext());
        } else if (this.menuWindow.source == 1003) {
            ReportAgent.init(1202, v.getContext());
        } else {
            ReportAgent.init(1100, v.getContext());
        }
        // Sources 1001, 1003 and 1004 with an intent send "11", "14" and "06"; 1002 and unknown
        // sources send nothing.
        if (this.menuWindow.source == 1001) {
            if (this.menuWindow.intent != null) {
                String lastPageId = this.menuWindow.intent.getStringExtra("lastPageId");
                String pageId = this.menuWindow.intent.getStringExtra("pageId");
                LogUtil.d("MenuPopWindow", "add lastPageId = " + lastPageId + ";pageId = " + pageId);
                ReportAgent.reportNewDopAction(lastPageId, pageId, "11", 1, "200", "");
            }
        } else if (this.menuWindow.source == 1002) {
            // nothing is reported for this source
        } else if (this.menuWindow.source == 1003) {
            if (this.menuWindow.intent != null) {
                String lastPageId = this.menuWindow.intent.getStringExtra("lastPageId");
                String pageId = this.menuWindow.intent.getStringExtra("pageId");
                LogUtil.d("MenuPopWindow", "add lastPageId = " + lastPageId + ";pageId = " + pageId);
                ReportAgent.reportNewDopAction(lastPageId, pageId, "14", 1, "200", "");
            }
        } else if (this.menuWindow.source == 1004 && this.menuWindow.intent != null) {
            String lastPageId = this.menuWindow.intent.getStringExtra("lastPageId");
            String pageId = this.menuWindow.intent.getStringExtra("pageId");
            LogUtil.d("MenuPopWindow", "add lastPageId = " + lastPageId + ";pageId = " + pageId);
            ReportAgent.reportNewDopAction(lastPageId, pageId, "06", 1, "200", "");
        }
    }
}
