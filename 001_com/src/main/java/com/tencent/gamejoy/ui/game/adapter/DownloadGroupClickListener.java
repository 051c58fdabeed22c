/*
 * Handles the button on a group header. The view's GroupType tag picks the action: LOADED asks to
 * delete all packages, and any other group asks to delete all tasks. Each path reports its own
 * activity code ("05" or "03") and event value (2106 or 2105).
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class DownloadGroupClickListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;

    DownloadGroupClickListener(DownloadManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // A view whose tag is not a GroupType is ignored.
        if (object instanceof DownloadManageAdapter.GroupType) {
            DownloadManageAdapter.GroupType viewType = (DownloadManageAdapter.GroupType) object;
            if (viewType.equals(DownloadManageAdapter.GroupType.LOADED)) {
                adapter.confirmDeleteAllPackages();
                MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, "", "200", new String[] { "05" });
                MainLogicCtrl.statics.reportEventWithValue(2106, 1);
            } else {
                adapter.confirmDeleteAllTasks();
                MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, "", "200", new String[] { "03" });
                MainLogicCtrl.statics.reportEventWithValue(2105, 1);
            }
        }
    }
}
