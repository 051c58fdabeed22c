/*
 * Background thread-pool job that trims every file cache service from the handler's collector for
 * one storage side. Afterwards it asks the handler for a wider clean-up when the summed usage
 * before trimming is below a tenth of the summed capacity.
 */
package com.tencent.bible.cache.file;

import android.content.Context;

import com.tencent.bible.utils.log.LogUtil;
import com.tencent.bible.utils.thread.ThreadPool;

import java.util.Collection;

class CleanUpJob implements ThreadPool.Job<Object> {

    boolean external;
    Context context;
    FileStorageHandler handler;

    @Override
    public Object run(ThreadPool.JobContext jobContext) {
        jobContext.setMode(1);
        Collection<FileCacheService> services = handler.collector.getServices();
        if (services != null) {
            int capacity = 0, size = 0;
            for (FileCacheService service : services) {
                // Both values are read before clear runs, so the totals built below describe usage
                // before trimming.
                int serviceRemainCapacity = service.getCapacity(external);
                int serviceCurrentSize = service.getSize(external);
                int remain = handler.computeTrimSize(serviceRemainCapacity, serviceCurrentSize);
                service.clear(external, remain);

                LogUtil.log(FileStorageHandler.class.getSimpleName(), "clear cache service:" + service + ": remain=" + remain);

                size += serviceCurrentSize;
                capacity += serviceRemainCapacity;
            }

            // A zero or negative total capacity maps to the largest float, so cleanUp is skipped.
            // For example, sizes 5 and 10 over capacities 100 and 100 give 15/200 = 0.075, which
            // triggers it.
            float radio = capacity <= 0 ? Float.MAX_VALUE : (float) size / capacity;
            if (radio < 0.1f) {
                handler.cleanUp(context);
            }
        }
        return null;
    }

}
