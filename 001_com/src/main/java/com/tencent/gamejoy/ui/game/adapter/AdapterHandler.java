package com.tencent.gamejoy.ui.game.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * Told by the icon loader when a row's icon has arrived; the list is redrawn with it.
 */
class AdapterHandler extends Handler {
    final UpdatableAdapter adapter;

    AdapterHandler(UpdatableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // release() has run: the adapter's fields are gone.
        if (adapter.activity == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
