/*
 * Process-wide singleton that routes events to registered handlers on the looper from MainLooper.
 * registerHandler files each handler in a set keyed by the event's ordinal. dispatchEvent,
 * callable from any thread, posts a Message carrying that ordinal and the payload, and the
 * dispatch Handler later looks up the set and calls onEvent on each member. Because delivery is
 * asynchronous, a handler registered before the message is handled still receives it. The map is
 * guarded by synchronizing on itself.
 */
package com.tencent.wegame.freeplay.event;

import android.os.Handler;
import android.os.Message;

import com.tencent.wegame.common.thread.MainLooper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 事件中心是全局唯一的，各个模块通过事件中心来进行收发事件。
 * 模块实现IEventHandler并注册到EventCenter，
 * 通过EventCenter.getInstance().dispatchEvent来发送事件。
 * 每个事件可能由多个模块来发送、接收
 */

public class EventCenter {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EventCenter instance = null;
    // 事件侦听器，按EventId的ordinal分组
    private HashMap<Integer, HashSet<IEventHandler>> handlers;
    private Handler dispatchHandler;    // 非UI线程向UI线程派发事件消息时使用


    public static EventCenter getInstance() {
        if (instance == null) {
            synchronized (EventCenter.class) {
                if (instance == null)
                    instance = new EventCenter();
            }
        }
        return instance;
    }

    private EventCenter() {
        handlers = new HashMap<Integer, HashSet<IEventHandler>>();
        dispatchHandler = new Handler(MainLooper.getInstance().getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int eventId = msg.what;
                // Handlers are called on a copy taken under the lock, so onEvent runs without
                // holding it and a handler may register others meanwhile.
                HashSet<IEventHandler> eventHandlers2Notify = new HashSet<IEventHandler>();
                synchronized (handlers) {
                    if (handlers.containsKey(eventId)) {
                        // 一定要用copy，不然会导致在循环过程中，如果然有map出现改变，
                        // 就会异常
                        eventHandlers2Notify.addAll(handlers.get(eventId));
                    }
                }

                if (!eventHandlers2Notify.isEmpty()) {
                    // Turns the ordinal back into the enum constant, matching the ordinal that
                    // dispatchEvent stored in msg.what.
                    EventId event = EventId.values()[eventId];
                    for (IEventHandler eventHandler : eventHandlers2Notify) {
                        eventHandler.onEvent(event, msg.obj);
                    }
                }
            }
        };
    }

    // 注册事件侦听器
    public boolean registerHandler(EventId eventId, IEventHandler eventHandler) {
        if (null == eventHandler) {
            return false;
        }

        int handlerKey = eventId.ordinal();
        synchronized (handlers) {
            if (handlers.containsKey(handlerKey)) {
                // eventHandlers already exists, get it

                HashSet<IEventHandler> eventHandlers = handlers.get(handlerKey);

                // Registering the same handler twice, or a null handler, returns false and leaves
                // the set unchanged.
                if (eventHandlers.contains(eventHandler)) {
                    return false;
                }

                eventHandlers.add(eventHandler);
            } else {
                HashSet<IEventHandler> eventHandlers = new HashSet<IEventHandler>();
                eventHandlers.add(eventHandler);
                handlers.put(handlerKey, eventHandlers);
            }
            return true;
        }
    }

    /**
     * 由安排把消息放到ui线程后再派发, 注意：此函数可以在非主线程中调用
     */
    public void dispatchEvent(EventId eventId, Object obj) {
        Message msg = dispatchHandler.obtainMessage();
        msg.what = eventId.ordinal();
        msg.obj = obj;
        dispatchHandler.sendMessage(msg);
    }

}
