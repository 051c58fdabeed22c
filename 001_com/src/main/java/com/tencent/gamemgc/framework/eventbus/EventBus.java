/*
 * Holds subscriber and topic-subscriber maps, a lock object and a Handler on the main looper for
 * posting to the main thread; the constructor is private.
 */
package com.tencent.gamemgc.framework.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * EventBus
 * 全局内部事件响应和通知器
 **/
public class EventBus {

    private Map subscribers;

    private Map topicSubscribers;

    private final Object lock;

    private Handler mainHandler;

    private EventBus() {
        subscribers = new HashMap();
        topicSubscribers = new HashMap();
        lock = new Object();
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
    }
}
