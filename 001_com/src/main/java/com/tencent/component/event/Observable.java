package com.tencent.component.event;

import com.tencent.component.annotation.PluginApi;

/**
 * 被观察者：以自己的名字作为事件源，通过 EventCenter 发出事件
 */
@PluginApi
public class Observable {

    private final EventSource eventSource;

    @PluginApi
    public Observable(String name) {
        eventSource = new EventSource(name, this);
    }

    @PluginApi
    public String getName() {
        return eventSource.name;
    }

    @PluginApi
    public void notify(int what, Event.EventRank rank, Object... params) {
        EventCenter.getInstance().notify(eventSource, what, rank, params);
    }

    @PluginApi
    public void notifyNormal(int what, Object... params) {
        notify(what, Event.EventRank.NORMAL, params);
    }

    @PluginApi
    public void notifySystem(int what, Object... params) {
        notify(what, Event.EventRank.SYSTEM, params);
    }
}
