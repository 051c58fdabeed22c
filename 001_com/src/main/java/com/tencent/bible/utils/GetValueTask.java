/*
 * Runnable that reads one preference stored as a string and converts it to the type its code asks
 * for. It stores the converted value in the shared memory cache, then hands it to the optional
 * callback. Values are kept as strings on disk, as SaveValueTask writes them, so the conversion
 * happens here.
 */
package com.tencent.bible.utils;

import com.tencent.bible.utils.log.LogUtil;

/**
 * GetValueTask.
 */
class GetValueTask implements Runnable {

    AsynPreference owner;

    String key, defaultValue;

    // value type code: 2 int, 3 float, 4 long, 5 boolean, otherwise string
    int type;

    AsynPreference.AsynGetValueCallBack callback;

    AsynPreference.MemoryCache cache;

    @Override
    public void run() {
        // A missing key yields defaultValue, which may itself be null.
        String value = owner.getPreferences().getString(key, defaultValue);
        // A parse failure, e.g. "abc" or null for the int, long or float codes, is logged, leaves
        // the cache untouched and skips the callback.
        try {
            switch (type) {
                case 2:
                    Integer iValue = Integer.valueOf(value);
                    cache.put(key, iValue);
                    if (callback != null) {
                        callback.onValueReceived(iValue);
                    }
                    break;
                case 4:
                    Long lgValue = Long.valueOf(value);
                    cache.put(key, lgValue);
                    if (callback != null) {
                        callback.onValueReceived(lgValue);
                    }
                    break;
                case 3:
                    Float fValue = Float.valueOf(value);
                    cache.put(key, fValue);
                    if (callback != null) {
                        callback.onValueReceived(fValue);
                    }
                    break;
                case 5:
                    // Never throws: only "true", in any case, gives true, and null or any other
                    // text gives false.
                    Boolean boolValue = Boolean.valueOf(value);
                    cache.put(key, boolValue);
                    if (callback != null) {
                        callback.onValueReceived(boolValue);
                    }
                    break;
                default:
                    // Every branch caches before calling back, so the callback can read the fresh
                    // value from the cache.
                    cache.put(key, value);
                    if (callback != null) {
                        callback.onValueReceived(value);
                    }
                    break;
            }
        } catch (Exception e){
            LogUtil.log("prefdebug", e.getMessage(), e);
        }
    }
}
