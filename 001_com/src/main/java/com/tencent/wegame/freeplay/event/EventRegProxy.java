/*
 * RegInfo pairs an event id with a handler; regInfos, package-visible and initially empty, holds
 * such pairs.
 */
package com.tencent.wegame.freeplay.event;

import java.util.ArrayList;
import java.util.List;

public class EventRegProxy {

    public static class RegInfo {
        EventId eventId;
        IEventHandler handler;

        public RegInfo(EventId eventId, IEventHandler handler) {
            this.eventId = eventId;
            this.handler = handler;
        }
    }

    List<RegInfo> regInfos = new ArrayList<RegInfo>();

}
