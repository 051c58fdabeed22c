/*
 * Redraws the download-management list on message code 1, as long as the adapter's activity is
 * present, not finishing and not destroyed; all other codes are ignored.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.os.Handler;
import android.os.Message;

class NotifyRefreshHandler extends Handler {
    final DownloadManageAdapter adapter;

    NotifyRefreshHandler(DownloadManageAdapter root) {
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
            case 1:
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
