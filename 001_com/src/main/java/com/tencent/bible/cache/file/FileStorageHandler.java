/*
 * Holds the collector of file cache services and the rule that decides how much of each service
 * CleanUpJob keeps.
 */
package com.tencent.bible.cache.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * FileStorageHandler.
 * 按照一定的规则清理磁盘，防止过度占用磁盘空间
 */
public class FileStorageHandler {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context appContext;
    private final AtomicInteger runningTasks = new AtomicInteger(0);
    private final AtomicInteger completedTasks = new AtomicInteger(0);
    /**
     * Package-visible so CleanUpJob can list the services; getServices may return null, which the
     * job tolerates.
     */
    final Collector collector;

    public FileStorageHandler(Context context, Collector collector) {
        // Keeps the application context rather than the context passed in.
        this.appContext = context.getApplicationContext();
        this.collector = collector;
    }

    /**
     * 磁盘占用率到达多少[没达到上限的多少]以下,开始清理
     * @see FileStorageHandler#cleanUp(android.content.Context)
     */
    final int computeTrimSize(int maxCapacity, int currentCapacity){
        // The amount kept depends on the fill ratio. Capacity 1000 with size 100 gives a ratio of
        // 0.1 and keeps 50, while size 500 gives 0.5 and keeps 100.
        if (maxCapacity > 0){
            float radio = (float) currentCapacity /maxCapacity;
            // 占用率低于 0.12 时保留 5%，否则保留 10%
            float size = radio < 0.12f ? 0.05f : 0.1f;
            return (int)(maxCapacity * size);
        }
        // A zero or negative capacity is returned unchanged.
        return maxCapacity;
    }

    final void cleanUp(Context context){
        //add cache clear code here ...
    }
    public static enum Mode{EXTERNAL,INTERNAL,BOTH}
    /**
     * Supplies the services that a CleanUpJob walks.
     */
    public interface Collector{
        public Collection<FileCacheService> getServices();
    }
}
