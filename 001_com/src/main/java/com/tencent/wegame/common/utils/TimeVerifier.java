/*
 * Measures how far the device clock is from network time and stores that offset in the cache
 * service. getRealTime adds the stored offset to System.currentTimeMillis(). Until an offset is
 * stored, or after a lookup error, it returns the plain system time.
 */
package com.tencent.wegame.common.utils;

import android.os.SystemClock;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

public class TimeVerifier {

    private static final String TAG = TimeVerifier.class.getSimpleName();

    private static final String REAL_TIME_OFFSET = "TimeVerifier_REAL_TIME_OFFSET";

    /**
     * The holder class defers creating the instance until getInstance is first called.
     */
    private static class Instance {
        static TimeVerifier instance = new TimeVerifier();
    }

    public static TimeVerifier getInstance() {
        return Instance.instance;
    }

    /**
     * Does nothing when the network is unavailable. isAsync chooses between the network IO
     * executor and the calling thread, where the NTP request may block for up to 5000 ms.
     */
    public static void verifyTime(boolean isAsync) {
        if (!NetworkStateUtils.isNetworkAvailable(ContextHolder.getApplicationContext())) {
            return;
        }

        TLog.i(TAG, "verify network time");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                SntpClient sntpClient = new SntpClient();
                CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
                if (sntpClient.requestTime("pool.ntp.org", 5000)) {
                    // Offset = NTP time at the reference point, plus the elapsed time since that
                    // point, minus the wall clock now. For example, NTP 1,000,000 at elapsed 500,
                    // elapsed 700 now and a system clock of 1,000,050 gives 150 ms.
                    // elapsedRealtime is monotonic, so wall-clock changes during the request do
                    // not skew the elapsed part.
                    long offset = sntpClient.getNtpTime() + SystemClock.elapsedRealtime()
                            - sntpClient.getNtpTimeReference() - System.currentTimeMillis();

                    cacheService.put(REAL_TIME_OFFSET, offset);

                    TLog.i(TAG, "verify network success , time offset " + offset);
                } else {
                    // A failed query stores zero, so an older offset is not reused.
                    cacheService.put(REAL_TIME_OFFSET, 0);

                    TLog.i(TAG, "verify network failed ");
                }

            }
        };

        if (isAsync) {
            AppExecutors.getInstance().getNetworkIO().execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A missing value, or any exception during lookup, falls back to the uncorrected system time.
     */
    public static long getRealTime() {
        Long offset;

        try {
            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            offset = cacheService.getObject(REAL_TIME_OFFSET, Long.class);
        } catch (Exception e) {
            e.printStackTrace();
            offset = null;
        }

        long time = System.currentTimeMillis();

        if (offset != null) {
            return time + offset.longValue();
        }

        return time;
    }
}
