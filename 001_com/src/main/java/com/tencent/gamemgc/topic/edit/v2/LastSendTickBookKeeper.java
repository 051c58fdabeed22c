/*
 * Remembers, for each topic id, when the last comment, reply or trend was sent, as
 * SystemClock.elapsedRealtime() milliseconds, in one static map shared across the process.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class LastSendTickBookKeeper {

    public static void recordSend(String key){
        // A later send for the same topic overwrites the earlier tick.
        lastSendTicks.put(key, SystemClock.elapsedRealtime());
    }

    public static long getLastSendTick(String key){
        Long value = lastSendTicks.get(key);
        return value != null ? value :0; //0, no restriction.
    }

    private static Map<String, Long> lastSendTicks = new HashMap<String, Long>(); //key - topicId, value - tick

}
