/*
 * Adapts the generic Subscriber contract to Event objects, so every received event is forwarded
 * unchanged to onNotify.
 */
package com.tencent.component.event;

import com.tencent.component.annotation.PluginApi;

/**
 * 订阅者
 *
 */
@PluginApi
public interface Observer extends Subscriber<Event> {

    /**
     * 接收事件通知
     */
    @PluginApi
    public void onNotify(Event event);

    /**
     * 以 Subscriber 收到事件时转给 onNotify
     */
    @Override
    default void receive(Event event) {
        onNotify(event);
    }
}
