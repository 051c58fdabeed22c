/*
 * Puts a disk cache in front of a network request. With caching active and writeCache set, it
 * starts a cache read as soon as the request package is built, so a cached result can reach the
 * handler before the network one. Each success stores the response body under a key made from
 * command, subcommand, body MD5 and, when writeCache is set, the user id. Reads, writes and
 * removals run as AsyncTasks, and read results come back on the main thread. An error that arrives
 * during a read is held and replayed if the read misses. init must run before the first cache
 * access because the shared worker is built from that context.
 */
package com.tencent.wglogin.wgaccess;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.wglogin.connect.RequestPackage;
import com.tencent.wglogin.connect.ResponsePackage;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.framework.lambda.Apply1;
import com.tencent.wglogin.framework.utils.ChecksumUtils;
import com.tencent.wglogin.util.Base16Encoder;
import com.tencent.wglogin.wgaccess.cachepool.BlockCacheWorker;
import com.tencent.wglogin.wgauth.WGLicense;

import java.util.Locale;

public class CachedFuture extends WGAFuture {
    protected static final ALog.ALogger logger = new ALog.ALogger("WGAccess","CachedFuture");

    /**
     * Shared by every future and created on first use.
     */
    private static BlockCacheWorker cacheWorker;
    private static Context appContext;
    private CachedResponseHandler responseHandler2;
    private boolean cacheEnabled;
    private boolean writeCache;
    /**
     * An error that arrived while a cache read was in flight; the read callback replays it if the
     * read misses.
     */
    private WGAError.Type pendingError;
    /**
     * True from a read task's onPreExecute until its result is handled.
     */
    private boolean readingCache;
    private WGLicense license;
    /**
     * Set once any response is delivered; later errors in the cache-enabled branch are then
     * dropped.
     */
    private boolean responded;
    private boolean canceled2;

    static void init(Context context){
        appContext = context.getApplicationContext();
    }

    static BlockCacheWorker getCacheWorker(){
        if (cacheWorker == null)
            cacheWorker = new BlockCacheWorker(appContext);
        return cacheWorker;
    }

    private String getLicenseId(){
        return license == null ? null : license.getUserId();
    }

    @Override
    protected RequestPackage buildRequestPackage(WGLicense license) {
        // The license is stored first so that buildKey, called during prefetch, can append its
        // user id.
        this.license = license;
        RequestPackage requestPackage = super.buildRequestPackage(license);

        prefetchFromCache(requestPackage);
        return requestPackage;
    }

    private void prefetchFromCache(RequestPackage requestPackage) {
        if (!isCacheActive() || !writeCache)
            return;
        String key = buildKey(requestPackage.getCommand(), requestPackage.getSubcmd(), requestPackage.getBody());
        readCache(key);
    }

    private boolean isCacheActive() {
        return cacheEnabled && !canceled2;
    }

    /**
     * With caching off, the response goes through the base onSuccess and fromCache is lost. With
     * caching on, only responseHandler2 receives it, and nothing is delivered if that handler is
     * null.
     */
    protected void onResponse(WGAResponse response, boolean fromCache) {
        responded = true;
        if (!cacheEnabled)
            super.onSuccess(response);
        else if (responseHandler2 != null)
            responseHandler2.onResponse(response, fromCache);
    }

    @Override
    protected void onSuccess(WGAResponse response) {
        // The write is asynchronous, so delivery does not wait for the cache entry to land.
        saveResponseToCache();
        onResponse(response, false);
    }

    private void saveResponseToCache() {
        String key = buildCacheKey();
        byte[] data = getResponsePackage().getBody();
        writeCacheEntry(key, data);
    }

    @Override
    protected void onError(final WGAError.Type type) {
        // When canceled or caching is on, the error waits during a read and is dropped if a
        // response already arrived. Otherwise the cache is consulted before the error is reported.
        if (canceled2 || cacheEnabled) {
            if (readingCache)
                pendingError = type;
            else if (!responded)
                super.onError(type);
        } else {
            logger.warn("try read cache as remote response occurred error");
            notifyError(type);
        }
    }

    private void notifyError(final WGAError.Type type){
        String key = buildCacheKey();
        readCacheEntry(key, new Apply1<WGAResponse>() {
            @Override
            public void apply(WGAResponse response) {
                if (response != null){
                    onResponse(response, true);
                } else {
                    CachedFuture.super.onError(type);
                }
            }
        });
    }

    /**
     * On a miss with a held error, onError runs again; readingCache is already false then, so the
     * error reaches the base class unless a response was delivered.
     */
    private void readCache(String key) {
        readCacheEntry(key, new Apply1<WGAResponse>() {
            @Override
            public void apply(WGAResponse response) {
                if (response != null){
                    onResponse(response, true);
                } else if (pendingError != null) {
                    onError(pendingError);
                    pendingError = null;
                }
            }
        });
    }

    private void handleCacheHit(final String key, byte[] data, final Apply1<WGAResponse> callback) {
        // A canceled future discards the read result without calling the callback.
        if (isCanceled()){
            logger.warn("handleReadCacheFront: already canceled");
            return;
        }
        if (data == null) {
            callback.apply(null);
            return;
        }

        logger.debug("cache hit: key=" + key);
        ResponsePackage responsePackage = new ResponsePackage(getRequest().getCommand(), getRequest().getSubcmd(), data);
        // The cached bytes are parsed like a network reply. If parsing fails, the entry is removed
        // directly on this thread, not through CacheRemoveTask, and a miss is reported.
        handleResponse(responsePackage, callback, new Apply1<WGAError>() {
            @Override
            public void apply(WGAError error) {
                logger.warn("cache has error, remove it, key=" + key);
                removeCache(key);
                callback.apply(null);
            }
        });
    }

    private class CacheWriteTask extends AsyncTask<CacheTaskInfo, Void, Boolean>{
        @Override
        protected Boolean doInBackground(CacheTaskInfo... params) {
            CacheTaskInfo info = params[0];
            String key = info.key;
            byte[] data = info.data;
            // Always reports true; a write failure is not passed back.
            storeCache(key, data);
            return true;
        }
    }

    private static class CacheTaskInfo {
        String key;
        byte[] data;
        Apply1<WGAResponse> callback;

        public CacheTaskInfo(String key, byte[] data, Apply1<WGAResponse> callback) {
            this.key = key;
            this.data = data;
            this.callback = callback;
        }
    }

    private class CacheReadTask extends AsyncTask<CacheTaskInfo, Void, CacheTaskInfo>{
        @Override
        protected CacheTaskInfo doInBackground(CacheTaskInfo... params) {
            CacheTaskInfo info = params[0];
            String key = info.key;
            // Runs off the main thread; null data means a cache miss.
            info.data = loadCache(key);
            return info;
        }

        @Override
        protected void onPreExecute() {
            readingCache = true;
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(CacheTaskInfo info) {
            onReadResult(info);
        }

        protected void onReadResult(CacheTaskInfo info) {
            readingCache = false;
            handleCacheHit(info.key, info.data, info.callback);
        }
    }

    private class CacheRemoveTask extends AsyncTask<String, Void, Boolean>{
        @Override
        protected Boolean doInBackground(String... params) {
            String key = params[0];
            return removeCache(key);
        }
    }

    private void writeCacheEntry(String key, byte[] data) {
        new CacheWriteTask().execute(new CacheTaskInfo(key, data, null));
    }

    private void readCacheEntry(String key, Apply1<WGAResponse> callback) {
        new CacheReadTask().execute(new CacheTaskInfo(key, null, callback));
    }

    private byte[] loadCache(String key) {
        return getCacheWorker().read(key);
    }

    private void storeCache(String key, byte[] data) {
        getCacheWorker().write(key, data);
    }

    private boolean removeCache(String key){
        return getCacheWorker().remove(key);
    }

    protected String checksumHex(byte[] data){
        // Lowercase hex of the MD5 of the body.
        return Base16Encoder.encode(ChecksumUtils.md5(data)).toLowerCase(Locale.ROOT);
    }

    // Keys bound to the current license when writeCache is set, otherwise shared
    private String buildCacheKey() {
        return writeCache
            ? buildKey(getRequest().getCommand(), getRequest().getSubcmd(), getRequest().getBody())
            : formatKey(getRequest().getCommand(), getRequest().getSubcmd(), getRequest().getBody());
    }

    private String buildKey(int command, int subcmd, byte[] body) {
        return formatKey(command, subcmd, body) + "_" + getLicenseId();
    }

    private String formatKey(int command, int subcmd, byte[] body) {
        // Command 0x1a2b with subcmd 3 gives "pb_0x1a2b_3_" plus the checksum. buildKey then adds
        // "_" and the user id, which becomes "_null" when no license is set.
        String cacheKey = String.format(Locale.ROOT,"pb_0x%x_%d_", command, subcmd);
        String checksum = checksumHex(body);
        return checksum != null ? cacheKey + checksum : cacheKey;
    }

    protected CachedFuture() {
        super(null);
    }
}
