/*
 * Keeps values in an LRU map capped at 1024 entries and mirrors the live keys in a set that
 * getKeys() returns. put and remove update both, and an eviction drops the key from the set
 * through the entryRemoved callback.
 */
package com.tencent.gamemgc.common.cache;

import android.support.v4.util.LruCache;

import java.util.HashSet;
import java.util.Set;

/**
 * 简单的内存缓存
 *
 */
public class MemoryCache implements Cache
{
    /**
     * Every key put stays here until remove() is called or the LRU evicts its entry.
     */
    private Set<String> keys = new HashSet<String>();
    private LruCache<String,Object> cache;

    public MemoryCache() {
        cache = new LruCache<String, Object>(1024) {
            @Override
            protected void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
                // Only evictions are handled here: remove() already drops the key itself, and a
                // put that replaces a value keeps the same key live.
                if (evicted) {
                    keys.remove(key);
                }
            }
        };
    }

    @Override
    public void put(String key,Object o)
    {
        keys.add(key);
        cache.put(key, o);
    }

    @Override
    public Object remove(String key)
    {
        keys.remove(key);
        return cache.remove(key);
    }

    @Override
    public Object get(String key)
    {
        return cache.get(key);
    }

    public Set<String> getKeys()
    {
        return keys;
    }
}
