/*
 * Carries an event id string together with a map of named values, so one event type can hold
 * differing payloads.
 */
package com.tencent.wegame.common.eventbus;

import java.util.Map;

/**
 * 各个页面同步事件的bean
 */
public class SyncCommonDataEvent {
    public String eventId;
    public Map<String, Object> datamap;

    public SyncCommonDataEvent() {
    }

    public SyncCommonDataEvent(String eventId, Map<String, Object> datamap) {
        this.eventId = eventId;
        this.datamap = datamap;
    }
}
