/*
 * Caches the raw response instead of the parsed result. publishRawData stores the raw value with
 * saveRaw under the cache key, parses it with parseRaw and hands the result to saveResult. On a
 * cache lookup, readLocal loads the raw value with readRaw and parses it again. persistResult does
 * nothing, because the raw copy is the stored form, and fetchRemote only calls requestRemote.
 */
package com.tencent.gamemgc.framework.dataaccess.resolver;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 缓存原始数据，读取缓存时再解析。
 */
public abstract class RawCachedResolver<PARAM, RESULT, STATUS, RAW> extends CachedResolver<PARAM, RESULT, STATUS> {

    private static final ALog.ALogger logger = new ALog.ALogger("DataAccess", "RawCachedResolver");

    public RawCachedResolver() {
        super();
    }

    @Override
    protected void persistResult(PARAM[] param, RESULT data) {
        // 空，不由resolver托管
    }

    @Override
    protected void fetchRemote(PARAM[] param) {
        requestRemote(param);
    }

    @Override
    protected RESULT readLocal(PARAM[] param) {
        RESULT data = null;
        RAW raw = readRaw(getCacheKey(param));
        if (raw == null) {
            logger.error("no cache exist");
        } else {
            try {
                // Parsed with null params, so parseRaw cannot depend on the parameter array when
                // it reads from cache.
                data = parseRaw(null, raw);
            } catch (ParseException e) {
                logger.error("readLocal: parse error: " + e);
            }
        }
        // Null for a missing or unparsable entry, which makes publishCachedResult fall through to
        // fetchRemote.
        return data;
    }

    public void publishRawData(PARAM[] param, RAW raw) {
        if (isCacheEnabled())
            saveRaw(getCacheKey(param), raw);
        try {
            saveResult(param, parseRaw(param, raw));
        } catch (ParseException e) {
            logger.info("publishRemoteRawData occurred exception: baseError=" + e.getBaseError());
            reportError(param, e.getBaseError());
        }
    }

    protected abstract void saveRaw(String key, RAW raw);

    protected abstract void requestRemote(PARAM[] param);

    protected abstract RAW readRaw(String key);

    protected abstract RESULT parseRaw(PARAM[] param, RAW raw) throws ParseException;

    /**
     * 解析抛出的异常
     */
    public static class ParseException extends Exception {
        private BaseError baseError;

        public ParseException() {
            super();
        }

        public ParseException(BaseError baseError) {
            this();
            this.baseError = baseError;
        }

        public BaseError getBaseError() {
            return baseError;
        }
    }
}
