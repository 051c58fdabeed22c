package com.tencent.component.event;

import com.tencent.component.annotation.PluginApi;

/**
 * 事件：事件源 + 事件编号 + 参数
 */
@PluginApi
public class Event {

    /**
     * 事件级别
     */
    @PluginApi
    public enum EventRank {
        NORMAL, SYSTEM
    }

    @PluginApi
    public int what;

    @PluginApi
    public EventSource source;

    @PluginApi
    public EventRank eventRank = EventRank.NORMAL;

    @PluginApi
    public Object params;

    @PluginApi
    public static Event obtain(int what, EventSource source) {
        return obtain(what, source, EventRank.NORMAL, null);
    }

    @PluginApi
    public static Event obtain(int what, EventSource source, EventRank rank, Object params) {
        Event event = new Event();
        event.what = what;
        event.source = source;
        event.eventRank = rank == null ? EventRank.NORMAL : rank;
        event.params = params;
        return event;
    }

    @Override
    public String toString() {
        return "Event[" + source + ", what=" + what + ", rank=" + eventRank + "]";
    }
}
