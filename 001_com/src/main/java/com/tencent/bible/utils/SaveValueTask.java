/*
 * Runnable that logs and then writes one string value under its key, using commit, which blocks
 * until the write finishes.
 */
package com.tencent.bible.utils;

import com.tencent.bible.utils.log.LogUtil;

/**
 * SaveValueTask.
 */
class SaveValueTask implements Runnable {

    AsynPreference owner;

    String key, value;

    @Override
    public void run() {
        LogUtil.log("prefdebug", String.format("_asynSave key=%s, value=%s", key, value));
        owner.getPreferences().edit().putString(key, value).commit();
    }
}
