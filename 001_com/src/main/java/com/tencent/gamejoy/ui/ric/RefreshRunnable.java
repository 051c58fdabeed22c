/*
 * Delayed task that puts the fragment's pull-to-refresh list into its refreshing state.
 */
package com.tencent.gamejoy.ui.ric;

class RefreshRunnable implements Runnable {
    final RichInContentFragment fragment;

    RefreshRunnable(RichInContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing();
    }
}
