/*
 * Remembers, for each send kind, the device uptime of the last successful send; the editor Params
 * read it alongside their minimum interval.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class LastSendTickBookKeeper {
    /**
     * Static, so every helper shares it and it is lost when the process ends.
     */
    private static Map<String, Long> lastSendTicks = new HashMap<String, Long>();

    private static void recordTick(String key) {
        // elapsedRealtime counts from boot and does not move when the wall clock is changed.
        lastSendTicks.put(key, SystemClock.elapsedRealtime());
    }

    private static long getTick(String key) {
        Long l = lastSendTicks.get(key);
        // A kind never sent yet reads as 0.
        return l != null ? l : 0;
    }

    public static void recordCommentTick() {
        recordTick("comment");
    }

    public static long getCommentTick() {
        return getTick("comment");
    }

    public static void recordReferFeedTick() {
        recordTick("referFeed");
    }

    public static long getReferFeedTick() {
        return getTick("referFeed");
    }

    public static void recordOriginalFeedTick() {
        recordTick("originalFeed");
    }

    public static long getOriginalFeedTick() {
        return getTick("originalFeed");
    }
}
