/*
 * Refreshes the download-management list and the activity's counters in response to messages. It
 * skips all work once the activity is null, finishing or destroyed.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.os.Handler;
import android.os.Message;

class GroupRefreshHandler extends Handler {
    final DownloadManageAdapter adapter;

    GroupRefreshHandler(DownloadManageAdapter root) {
        adapter = root;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (adapter.activity == null || adapter.activity.isFinishing()
                || adapter.activity.destroyed) {
            return;
        }

        switch (msg.what) {
            case 0:
                adapter.notifyDataSetChanged();

                // Counts go to the activity only when no refresh is pending and both the LOADING
                // and LOADED groups have zero children, for example 0 + 0 == 0.
                if (!adapter.hasPendingRefresh
                        && adapter.getChildrenCount(DownloadManageAdapter.GroupType.LOADING
                                .getIndex())
                                + adapter.getChildrenCount(DownloadManageAdapter.GroupType.LOADED
                                        .getIndex()) == 0) {
                    adapter.activity.updateCounts(
                            adapter.loadingList, adapter.loadedList);
                }
                break;
            case 1:
                // Code 1 updates the counts without redrawing the list.
                adapter.activity.updateCounts(adapter.loadingList, adapter.loadedList);
                break;
        }
    }
}
