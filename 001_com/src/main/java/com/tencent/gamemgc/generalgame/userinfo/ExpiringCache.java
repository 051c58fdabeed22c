package com.tencent.gamemgc.generalgame.userinfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 带过期时间的内存缓存：最多保存maxSize项（按访问顺序淘汰最久未用的），每项在放入expireMillis毫秒后失效
 */
class ExpiringCache<K, V> {
    private final long expireMillis;
    private final LinkedHashMap<K, CacheEntry<V>> map;

    ExpiringCache(final int maxSize, long expireMillis) {
        this.expireMillis = expireMillis;
        this.map = new LinkedHashMap<K, CacheEntry<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, CacheEntry<V>> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        CacheEntry<V> entry = map.get(key);
        if (entry == null) {
            return null;
        }
        if (System.currentTimeMillis() - entry.time > expireMillis) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(K key, V value) {
        map.put(key, new CacheEntry<V>(value, System.currentTimeMillis()));
    }

    private static class CacheEntry<V> {
        final V value;
        final long time;

        CacheEntry(V value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}
