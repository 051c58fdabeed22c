package com.tencent.gamejoy.ui.feed.common.panel;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * The header's mission and gift entries; they belong to the signed-in user and show only on his
 * own feed.
 */
public class NavigationPanel extends BasePanel {

    public NavigationPanel(Activity activity, FeedManager.FeedType feedType, long targetUin) {
        super(activity, feedType, targetUin);
    }

    @Override
    protected void onBindView(View view) {
        boolean host = targetUin == 0 || targetUin == MainLogicCtrl.sybLoginManager.getUin();
        int[] ids = {R.id.user_info_host_panel_mission, R.id.user_info_host_panel_gift};
        for (int id : ids) {
            View entry = view.findViewById(id);
            if (entry != null) {
                entry.setVisibility(host ? View.VISIBLE : View.GONE);
                listenClick(entry);
            }
        }
    }
}
