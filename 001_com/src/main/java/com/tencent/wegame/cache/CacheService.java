/*
 * Implements the cache service protocol as a thin pass-through. Each method fetches the shared
 * pool from Pool.Factory at call time and delegates to it, so Pool.Factory.init must have run
 * first; until then the lookup yields null.
 */
package com.tencent.wegame.cache;

import android.support.annotation.NonNull;

import com.tencent.wegame.cache.kv.Pool;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import java.io.Serializable;

public class CacheService implements CacheServiceProtocol {
    @Override
    public void put(@NonNull String key, @NonNull Serializable value) {
        Pool.Factory.getInstance().put(key, value);
    }

    @Override
    public void remove(@NonNull String key) {
        Pool.Factory.getInstance().remove(key);
    }

    @Override
    public void putWithOptions(@NonNull String key,
                               @NonNull Serializable value,
                               CachePriority cachePriority,
                               CacheValidTime cacheValidTime) {
        Pool.Factory.getInstance().put(key, value, cachePriority, cacheValidTime);
    }

    @Override
    public Cache getCache(@NonNull String key) {
        return Pool.Factory.getInstance().getCache(key);
    }

    /**
     * Returns the deserialized value, or null when the key is missing or the stored class differs
     * from cls; when cls is Integer.class, a miss gives 0 instead.
     */
    @Override
    public <T extends Serializable> T getObject(@NonNull String key, Class<T> cls) {
        return Pool.Factory.getInstance().get(key, cls);
    }
}
