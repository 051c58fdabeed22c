/*
 * Makes ExtendLruCache weigh each ImageCache.CountedEntry by its count field: sizeOf casts the
 * value and delegates to entryCount, which subclasses may override. The constructor's count goes
 * straight to ExtendLruCache.
 */
package com.tencent.component.cache.image;

import com.tencent.component.cache.common.ExtendLruCache;

class ImageCountLruCache extends ExtendLruCache {
    final ImageCache cache;

    ImageCountLruCache(ImageCache imageCache, int count) {
        super(count);
        this.cache = imageCache;
    }

    @Override
    protected int sizeOf(Object key, Object _value) {
        ImageCache.CountedEntry value = (ImageCache.CountedEntry) _value;
        return entryCount(key, value);
    }

    protected int entryCount(Object key, ImageCache.CountedEntry value) {
        return value.count;
    }
}
