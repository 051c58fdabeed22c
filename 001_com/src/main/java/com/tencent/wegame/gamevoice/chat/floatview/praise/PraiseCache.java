/*
 * Keeps one PraiseData record in the shared cache service under a fixed key and updates it
 * read-modify-write: each method loads the record, changes some fields and writes it back with VIP
 * priority and validity. Only save creates the record; the set* methods return null and change
 * nothing when none exists yet. localTime stores the device clock in seconds whenever svrTime is
 * written.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class PraiseCache {
    private static final String Tag = "PraiseCache";

    private CacheServiceProtocol cacheService;

    public PraiseCache() {
        cacheService = WGServiceManager.findService(CacheServiceProtocol.class);
    }

    public PraiseData getData() {
        return cacheService.get(Tag, PraiseData.class);
    }

    public void save(long svrTime, int number, boolean timingEnd, boolean dialogShowed, boolean initAnimShowed) {
        PraiseData data = getData();

        // The first save creates the record with a default timing of 300 seconds.
        if (data == null) {
            data = new PraiseData();
            // 默认计时时长
            data.timing = 5 * 60;
        }

        data.svrTime = svrTime;
        // The device time in whole seconds, recorded together with svrTime.
        data.localTime = System.currentTimeMillis() / 1000;
        data.number = number;
        // Timing is capped at 300; for example, a stored 600 becomes 300, while 120 stays 120.
        data.timing = data.timing > 5 * 60 ? 5 * 60 : data.timing;
        data.timingEnd = timingEnd;
        data.dialogShowed = dialogShowed;
        data.initAnimShowed = initAnimShowed;

        write(data);
    }

    public PraiseData setTiming(int timing) {
        PraiseData data = getData();

        if (data == null) {
            return null;
        }

        data.timing = timing;

        write(data);
        return data;
    }

    public PraiseData setNumber(int number) {
        PraiseData data = getData();

        if (data == null) {
            return null;
        }

        data.number = number;

        write(data);
        return data;
    }

    public PraiseData setNumberAndSvrTime(int number, long svrTime) {
        PraiseData data = getData();

        if (data == null) {
            return null;
        }

        data.number = number;
        data.svrTime = svrTime;
        data.localTime = System.currentTimeMillis() / 1000;

        write(data);
        return data;
    }

    public PraiseData setNumberAndTimingEnd(int number, boolean timingEnd) {
        PraiseData data = getData();

        if (data == null) {
            return null;
        }

        data.number = number;
        data.timingEnd = timingEnd;

        write(data);
        return data;
    }

    public PraiseData setInitAnimShowed(boolean value) {
        PraiseData data = getData();

        if (data == null) {
            return null;
        }

        data.initAnimShowed = value;

        write(data);
        return data;
    }

    private void write(PraiseData data) {
        synchronized (PraiseCache.class) {
            // Null data is ignored; otherwise the record replaces the entry under the fixed key.
            if (data != null) {
                cacheService.put(Tag, data, CacheServiceProtocol.CachePriority.VIP, CacheServiceProtocol.CacheValidTime.VIP);
            }
        }
    }
}
