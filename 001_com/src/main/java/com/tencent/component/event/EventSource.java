package com.tencent.component.event;

import com.tencent.component.annotation.PluginApi;

/**
 * 事件源：以名字区分，可带发送者
 */
@PluginApi
public class EventSource {

    @PluginApi
    public final String name;

    @PluginApi
    public final Object sender;

    @PluginApi
    public EventSource(String name) {
        this(name, null);
    }

    @PluginApi
    public EventSource(String name, Object sender) {
        this.name = name;
        this.sender = sender;
    }

    @Override
    public String toString() {
        return "EventSource[" + name + "]";
    }
}
