/*
 * Task that hands a picture list and a flag to the adapter's list update when run, so the update
 * happens on whichever thread runs it.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import java.util.List;

class RefreshPicsRunnable implements Runnable {

    final PersonInfoPicAdapter adapter;
    final List list;
    final boolean flag;

    RefreshPicsRunnable(PersonInfoPicAdapter adapter, List list, boolean flag) {
        this.adapter = adapter;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public void run() {
        adapter.updateList(list, flag);
    }

}
