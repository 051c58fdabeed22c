/*
 * Runnable showing item on queue's displayer; set both fields before running.
 */
package com.tencent.wegame.danmu.inner;

import com.tencent.wegame.danmu.DanmuItem;

class ShowTask implements Runnable {
    DanmuItem item;
    DanmuQueue queue;
    @Override
    public void run() {
        queue.displayer.show(item);
    }
}
