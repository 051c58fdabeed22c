/*
 * Makes ExtendLruCache weigh each ImageCache.BitmapEntry by its size field: sizeOf casts the value
 * and delegates to the overridable entrySize, so any other value type fails with
 * ClassCastException.
 */
package com.tencent.component.cache.image;

import com.tencent.component.cache.common.ExtendLruCache;

class ImageSizeLruCache extends ExtendLruCache {
    final ImageCache cache;

    ImageSizeLruCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        this.cache = imageCache;
    }

    @Override
    protected int sizeOf(Object key, Object _value) {
        ImageCache.BitmapEntry value = (ImageCache.BitmapEntry) _value;
        return entrySize(key, value);
    }

    protected int entrySize(Object key, ImageCache.BitmapEntry value) {
        return value.size;
    }
}
