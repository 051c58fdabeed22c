package com.tencent.gamejoy.ui.game.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Told when the system uninstall screen has opened (TContext.uninstallApp, message 0): the list is
 * redrawn.
 */
class LocalSoftHandler extends Handler {
    final LocalSoftManageAdapter adapter;

    LocalSoftHandler(LocalSoftManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // release() has run.
        if (adapter.activity == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
