/*
 * Runs on the UI thread as part of a clear. It empties the adapter's finished list if one exists,
 * then always calls notifyDataSetChanged so the view redraws.
 */
package com.tencent.gamejoy.ui.game.adapter;

class ClearListRefreshTask implements Runnable {
    final ClearDownloadsTask owner;

    ClearListRefreshTask(ClearDownloadsTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener.adapter.loadedList != null) {
            owner.listener.adapter.loadedList.clear();
        }

        owner.listener.adapter.notifyDataSetChanged();
    }
}
