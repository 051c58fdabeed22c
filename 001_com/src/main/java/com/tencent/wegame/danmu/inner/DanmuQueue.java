/*
 * Keeps enqueued items in a list and forwards each new one to the current displayer, which is
 * started when attached; stop passes through to it.
 */
package com.tencent.wegame.danmu.inner;

import android.os.Handler;
import android.os.Looper;

import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.danmu.IDanmuDisplayer;

import java.util.LinkedList;

/**
 * 弹幕队列
 * 1. 存放弹幕
 * 2. 通知弹幕显示
 * 弹幕队列采用往队尾加的队列方式
 */
public final class DanmuQueue {

    private static final String TAG = DanmuQueue.class.getSimpleName();
    private final LinkedList<DanmuItem> items = new LinkedList<>();
    private final Object lock = new Object();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    IDanmuDisplayer displayer;

    public void enqueue(DanmuItem item) {
        // Null and already-enqueued items are ignored; DanmuItem does not override equals, so a
        // duplicate means the same object.
        if (item != null && !items.contains(item)) {
            synchronized (items) {
                items.add(item);
                if (displayer != null) {
                    displayer.show(item);
                }
            }
        }
    }

    public void setDisplayer(IDanmuDisplayer displayer) {
        // The displayer is started before it is stored, so enqueue never forwards to an unstarted
        // displayer.
        if (displayer != null) {
            displayer.start2();
        }
        this.displayer = displayer;
    }

    public void stop() {
        if (displayer != null) {
            displayer.stop();
        }
    }
}
