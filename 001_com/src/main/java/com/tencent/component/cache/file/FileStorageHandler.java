package com.tencent.component.cache.file;

import java.util.Collection;

/**
 * 存储空间不足时清理收集到的文件缓存
 */
public class FileStorageHandler {

    /** 给出要清理的文件缓存 */
    public interface Collector {
        Collection collectValues();
    }

    private final Collector collector;

    public FileStorageHandler(Collector collector) {
        this.collector = collector;
    }

    public void onStorageLow() {
        Collection caches = collector.collectValues();
        if (caches == null) {
            return;
        }
        for (Object cache : caches) {
            ((FileCacheService) cache).trimToHalf();
        }
    }
}
