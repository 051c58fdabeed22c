package com.tencent.component.cache.common;

/**
 * 供子类按自己的度量（如图片字节数、引用数）计算 sizeOf 的 LruCache
 */
public class ExtendLruCache<K, V> extends LruCache<K, V> {

    public ExtendLruCache(int maxSize) {
        super(maxSize);
    }
}
