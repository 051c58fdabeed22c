/*
 * Persists one PraiseData record through the app cache service under the single key "PraiseCache".
 * Each method reads the stored record, changes some of its fields and writes the whole record
 * back. Only savePraise creates the record; the update methods leave the cache untouched and
 * return null when none exists yet.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

/**
 * 点赞缓存
 */

public class PraiseCache {

    public static final String TAG = PraiseCache.class.getSimpleName();

    private CacheServiceProtocol cacheService;

    public PraiseCache() {
        // The cache service is looked up once, when the cache is constructed.
        cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
    }

    public PraiseData getPraiseData() {
        return cacheService.getObject("PraiseCache", PraiseData.class);
    }

    /**
     * Creates or overwrites the stored record. It records the local time in seconds next to the
     * server time so that PraiseData can later estimate the current server time.
     */
    public void savePraise(long svrTime, int number, boolean timingEnd, boolean dialogShowed, boolean initAnimShowed) {
        int DEFAULT_TIMING = 5 * 60; //默认时间5min, 300s
        PraiseData praiseData = getPraiseData();
        if (praiseData == null) {
            praiseData = new PraiseData();
            praiseData.timing = DEFAULT_TIMING;
        }
        praiseData.svrTime = svrTime;
        praiseData.localTime = System.currentTimeMillis() / 1000;
        praiseData.number = number;
        // Caps the timing at 300 s: a stored 420 becomes 300, and 120 stays 120. A new record
        // starts at 300.
        praiseData.timing = praiseData.timing > DEFAULT_TIMING? DEFAULT_TIMING : praiseData.timing;
        praiseData.timingEnd = timingEnd;
        praiseData.dialogShowed = dialogShowed;
        praiseData.initAnimShowed = initAnimShowed;
        savePraiseData(praiseData);
    }

    /**
     * Returns the saved record, or null with nothing written when no record exists.
     */
    public PraiseData updateTiming(int timing) {
        PraiseData praiseData = getPraiseData();
        if (praiseData == null) {
            return null;
        }
        praiseData.timing = timing;
        savePraiseData(praiseData);
        return praiseData;
    }

    public PraiseData updateNumber(final int number) {
        PraiseData praiseData = getPraiseData();
        if (praiseData == null) {
            return null;
        }
        praiseData.number = number;
        savePraiseData(praiseData);
        return praiseData;
    }

    public PraiseData updateNumberAndSvrTime(final int number, final long svrTime) {
        PraiseData praiseData = getPraiseData();
        if (praiseData == null) {
            return null;
        }
        praiseData.number = number;
        praiseData.svrTime = svrTime;
        // The local time is refreshed together with the server time so that the offset between
        // them stays consistent.
        praiseData.localTime = System.currentTimeMillis() / 1000;
        savePraiseData(praiseData);
        return praiseData;
    }

    public PraiseData updateNumberAndTimingEnd(final int number, boolean timingEnd) {
        PraiseData praiseData = getPraiseData();
        if (praiseData == null) {
            return null;
        }
        praiseData.number = number;
        praiseData.timingEnd = timingEnd;
        savePraiseData(praiseData);
        return praiseData;
    }

    public PraiseData updateInitAnimShowed(boolean initAnimShowed) {
        PraiseData praiseData = getPraiseData();
        if (praiseData == null) {
            return null;
        }
        praiseData.initAnimShowed = initAnimShowed;
        savePraiseData(praiseData);
        return praiseData;
    }

    /**
     * Null input is ignored. The class-level lock serializes writes from every PraiseCache
     * instance, but it does not cover the read that comes before each write.
     */
    private void savePraiseData(PraiseData praiseData) {
        TLog.w(TAG, "sava");
        if (praiseData != null) {
            synchronized (PraiseCache.class) {
                TLog.w(TAG, "sava begin");
                cacheService.putWithOptions("PraiseCache", praiseData, CacheServiceProtocol.CachePriority.VIP, CacheServiceProtocol.CacheValidTime.VIP);
                TLog.w(TAG, "sava end");
            }
        }
    }
}
