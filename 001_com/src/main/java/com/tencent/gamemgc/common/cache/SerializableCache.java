/*
 * Extends the cache contract with load and save steps for persisting entries.
 */
package com.tencent.gamemgc.common.cache;

public interface SerializableCache extends Cache {
    /**
     * 加载缓存
     */
    void load();
    /**
     * 把缓存保存起来
     */
    void save();
}
