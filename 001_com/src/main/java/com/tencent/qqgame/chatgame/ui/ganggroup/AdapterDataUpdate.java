/*
 * Runnable that replaces a ChartAdapter's recommends list with the given list, then tells the
 * adapter its data changed.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import java.util.List;

class AdapterDataUpdate implements java.lang.Runnable {
	
    AdapterDataUpdate(ChartAdapter adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        adapter.recommends = list;
        adapter.notifyDataSetChanged();
    }
	
    final List list;
    final ChartAdapter adapter;
}
