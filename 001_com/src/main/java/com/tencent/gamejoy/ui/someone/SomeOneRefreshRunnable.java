/*
 * When run, puts the fragment's list view into its refreshing state.
 */
package com.tencent.gamejoy.ui.someone;

class SomeOneRefreshRunnable implements Runnable {

    final SomeOneFragment fragment;

    SomeOneRefreshRunnable(SomeOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing();
    }

}
