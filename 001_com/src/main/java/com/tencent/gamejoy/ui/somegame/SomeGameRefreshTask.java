/*
 * Puts the fragment's list into its refreshing state; listView must already be assigned, as
 * onCreateView does before posting this task.
 */
package com.tencent.gamejoy.ui.somegame;

class SomeGameRefreshTask implements Runnable {

    SomeGameRefreshTask(SomeGameFragment fragment) {
        this.fragment = fragment;
    }

    final SomeGameFragment fragment;


    @Override
    public void run() {
        fragment.listView.setRefreshing();
    }
}
