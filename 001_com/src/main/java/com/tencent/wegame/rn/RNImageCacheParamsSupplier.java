/*
 * Supplies Fresco's in-memory image cache limits, sizing the cache from the per-app memory class
 * that ActivityManager reports.
 */
package com.tencent.wegame.rn;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class RNImageCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private final ActivityManager mActivityManager;

    public RNImageCacheParamsSupplier(final Context context) {
        this.mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        return this.createMemoryCacheParams();
    }

    // RAM < 32MB, low, use memoryCacheParams.maxCacheSize = 4MB(MAX).
    // RAM < 64MB, normal, use memoryCacheParams.maxCacheSize = 6MB(MAX).
    // RAM >= 64MB, spare, use memoryCacheParams.maxCacheSize = RAM/8(MAX).
    public MemoryCacheParams createMemoryCacheParams() {
        // Fresco reads these in order: max cache bytes, max entries (256), eviction queue bytes,
        // eviction queue entries and largest single entry. The last three are left unbounded.
        return new MemoryCacheParams(
                this.computeMemoryCacheSize(),
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE
        );
    }

    private int computeMemoryCacheSize() {
        // getMemoryClass is in megabytes. For example, 192 becomes 201326592 bytes, which passes
        // both thresholds and yields 25165824 bytes (24MB), while 48 gives the fixed 6MB.
        final int cacheSize = Math.min(this.mActivityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);
        if (cacheSize < 32 * 1024 * 1024) {
            return 4 * 1024 * 1024;
        } else if (cacheSize < 64 * 1024 * 1024) {
            return 6 * 1024 * 1024;
        } else {
            return cacheSize / 8;
        }
    }

}
