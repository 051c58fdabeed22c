/*
 * Declares the operations of a key-value cache of Serializable values. Through its nested Factory
 * it also holds one process-wide DbPool that every caller shares, and init must be called before
 * getInstance returns a pool.
 */
package com.tencent.wegame.cache.kv;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tencent.wegame.cache.kv.db.PoolTableInfo;
import com.tencent.wegame.cache.kv.db.SimpleDbPool;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

import java.io.Serializable;

public interface Pool {
    abstract class Factory {
        private static DbPool instance;

        /**
         * Keeps the application context rather than the given one, so the pool does not hold on to
         * a shorter-lived context; calling init again replaces the pool.
         */
        public static void init(Context context) {
            Context applicationContext = context.getApplicationContext();
            instance = new SimpleDbPool(applicationContext, PoolTableInfo.tableName);
        }

        public static DbPool getInstance() {
            return instance;
        }
    }

    boolean remove(@NonNull String key);

    <T extends Serializable> T get(@NonNull String key, Class<T> cls);

    void put(@NonNull String key, @NonNull Serializable value);

    void put(@NonNull String key, @NonNull Serializable value, CacheServiceProtocol.CachePriority cachePriority, CacheServiceProtocol.CacheValidTime validTime);

    CacheServiceProtocol.Cache getCache(@NonNull String key);
}
