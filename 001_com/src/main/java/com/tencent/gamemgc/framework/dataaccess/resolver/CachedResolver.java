/*
 * Serves results for a parameter array from a process-wide cache before, or instead of, the
 * network, and passes results and errors to one listener. publishCachedResult looks up the entry
 * for getCacheName and getCacheKey and falls back to readLocal on the first lookup. It calls
 * fetchRemote when nothing was found or caching is off. Subclasses deliver remote data through
 * saveResult, which stores it in the entry, calls persistResult and notifies with isRemote true,
 * while reportError forwards failures. The cache hooks are disabled by default, so a subclass must
 * override isCacheEnabled, getCacheKey and getCacheName to use the cache.
 */
package com.tencent.gamemgc.framework.dataaccess.resolver;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.CacheManager;

/**
 * 带有缓存机制的网络数据解析类
 *
 * @param <PARAM>  参数类型。数组表示。
 * @param <RESULT> 结果数据类型
 * @param <STATUS> 状态码，一般是枚举类型
 */
public abstract class CachedResolver<PARAM, RESULT, STATUS> {
    /**
     * Static, so every resolver instance and subclass shares one manager; entries are kept apart
     * only by cache name and key.
     */
    private static CacheManager cacheManager = new CacheManager();
    private OnDataListener<PARAM, RESULT, STATUS> listener;
    /**
     * Last value given to setStatus; it is passed with every result, cached ones included.
     */
    private STATUS status;

    public CachedResolver() {
    }

    public void setListener(OnDataListener<PARAM, RESULT, STATUS> listener) {
        this.listener = listener;
    }

    // 先发布缓存结果；若有缓存则再向远端请求（无缓存时 publishCachedResult 已发起请求）
    public void requestIfNotCached(PARAM... param) {
        if (publishCachedResult(param))
            request(param);
    }

    /**
     * The entry is created first because saveResult writes into cacheManager.get(...).data without
     * a null check; fetchRemote is called whether or not caching is on.
     */
    public void request(PARAM... param) {
        if (isCacheEnabled()) {
            String key = getCacheKey(param);
            ensureCacheEntry(key);
        }
        fetchRemote(param);
    }

    /**
     * Returns true only when it had to create the entry; an existing entry and its data are left
     * untouched.
     */
    private boolean ensureCacheEntry(String key) {
        boolean newEntry;
        if (cacheManager.get(getCacheName(), key) == null) {
            CacheManager.CacheObject cacheObject = new CacheManager.CacheObject();
            cacheManager.put(getCacheName(), key, cacheObject);
            cacheObject.label = key;
            newEntry = true;
        } else {
            newEntry = false;
        }
        return newEntry;
    }

    /**
     * Returns true when a cached or locally read result was published. A missing entry is created
     * before readLocal, so a later saveResult for the same key finds it. If readLocal returns
     * null, the empty entry stays and fetchRemote follows. On the next call the entry exists with
     * null data, so readLocal is not tried again and fetchRemote runs.
     */
    public boolean publishCachedResult(PARAM... param) {
        if (isCacheEnabled()) {
            String key = getCacheKey(param);
            RESULT cachedObject = null;
            CacheManager.CacheObject cacheObject = cacheManager.get(getCacheName(), key);
            if (cacheObject == null) {
                cacheObject = new CacheManager.CacheObject();
                cacheManager.put(getCacheName(), key, cacheObject);
                cacheObject.label = key;
                cachedObject = readLocal(param);
            } else
                cachedObject = (RESULT) cacheObject.data;
            if (cachedObject != null) {
                // A result read from local storage is copied into the entry, so the next call is
                // served from memory.
                cacheObject.data = cachedObject;
                notifyResult(param, cachedObject, false);
                return true;
            }
        }
        fetchRemote(param);
        return false;
    }

    protected boolean isCacheEnabled() {
        return false;
    }

    protected String getCacheKey(PARAM[] param) {
        return null;
    }

    protected String getCacheName() {
        return null;
    }

    /**
     * Expects the entry for this key to exist, as created by request or publishCachedResult; the
     * data is stored and persisted before the listener hears of it.
     */
    protected void saveResult(PARAM[] param, RESULT data) {
        if (isCacheEnabled()) {
            String key = getCacheKey(param);
            cacheManager.get(getCacheName(), key).data = data;
            persistResult(param, data);
        }
        notifyResult(param, data, true);
    }

    public void reportError(PARAM[] param, BaseError error) {
        notifyError(param, error);
    }

    protected abstract void persistResult(PARAM[] param, RESULT data);

    protected abstract void fetchRemote(PARAM[] param);

    protected abstract RESULT readLocal(PARAM[] param);

    protected void setStatus(STATUS status) {
        this.status = status;
    }

    private void notifyResult(PARAM[] param, RESULT data, boolean isRemote) {
        if (listener != null) {
            listener.onResult(param, data, status, isRemote);
        }
    }

    private void notifyError(PARAM[] param, BaseError error) {
        if (listener != null) {
            listener.onError(param, error);
        }
    }

    /**
     * 监听器
     *
     * @param <PARAM>  参数类型。数组表示。
     * @param <RESULT> 结果数据类型
     * @param <STATUS> 状态码，一般是枚举类型
     */
    public interface OnDataListener<PARAM, RESULT, STATUS> {
        /**
         * 通知结果。
         *
         * @param param    参数
         * @param data     终端类型数据
         * @param status   状态码
         * @param isRemote 表示是否远程服务器回应，否则为缓存数据
         */
        public void onResult(PARAM[] param, RESULT data, STATUS status, boolean isRemote);

        /**
         * 通知错误。
         *
         * @param param 参数
         * @param error 错误描述
         */
        public void onError(PARAM[] param, BaseError error);
    }
}
