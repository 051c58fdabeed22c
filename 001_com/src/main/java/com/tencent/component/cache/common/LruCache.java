package com.tencent.component.cache.common;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按最近使用淘汰的缓存；每项的大小由 sizeOf 给出（默认 1），总大小不超过 maxSize
 */
public class LruCache<K, V> {

    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    protected int sizeOf(K key, V value) {
        return 1;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        size += sizeOf(key, value);
        V previous = map.put(key, value);
        if (previous != null) {
            size -= sizeOf(key, previous);
        }
        trimToSize(maxSize);
        return previous;
    }

    public synchronized V remove(K key) {
        V previous = map.remove(key);
        if (previous != null) {
            size -= sizeOf(key, previous);
        }
        return previous;
    }

    /** 淘汰最久未用的项，直到总大小不超过 max */
    public synchronized void trimToSize(int max) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (size > max && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            it.remove();
            size -= sizeOf(eldest.getKey(), eldest.getValue());
        }
    }

    public synchronized void clear() {
        map.clear();
        size = 0;
    }

    public synchronized int size() {
        return size;
    }

    public int maxSize() {
        return maxSize;
    }
}
