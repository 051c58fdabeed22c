/*
 * Entry point wrapping one DanmuQueue; set a displayer first, because items added before that are
 * stored but never shown.
 */
package com.tencent.wegame.danmu.tools;

import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.danmu.IDanmuDisplayer;
import com.tencent.wegame.danmu.inner.DanmuQueue;

public final class DanmuMgr {

    private DanmuQueue queue;

    public DanmuMgr() {
        queue = new DanmuQueue();
    }

    public void setDisplayer(IDanmuDisplayer displayer) {
        queue.setDisplayer(displayer);
    }

    public void addItem(DanmuItem item) {
        queue.enqueue(item);
    }

    public void stop() {
        queue.stop();
    }
}
