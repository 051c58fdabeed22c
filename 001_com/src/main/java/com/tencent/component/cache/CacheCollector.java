/*
 * Gives the file storage handler a snapshot of the registered file caches.
 */
package com.tencent.component.cache;

import com.tencent.component.cache.file.FileStorageHandler;

import java.util.ArrayList;
import java.util.Collection;

final class CacheCollector implements FileStorageHandler.Collector {

    @Override
    public Collection collectValues() {
        // Copies under the map's lock, so callers iterate a snapshot; returns null, not an empty
        // list, when no caches are registered.
        synchronized (CacheManager.fileCaches) {
            if (CacheManager.fileCaches.size() > 0) {
                ArrayList list = new ArrayList(CacheManager.fileCaches.values());
                return list;
            }
            return null;
        }
    }
}
