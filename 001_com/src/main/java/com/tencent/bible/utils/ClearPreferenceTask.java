/*
 * Runnable that removes every key from the owner's preferences; apply writes to disk
 * asynchronously.
 */
package com.tencent.bible.utils;

/**
 * ClearPreferenceTask.
 */
class ClearPreferenceTask implements Runnable {

    AsynPreference owner;

    @Override
    public void run() {
        owner.getPreferences().edit().clear().apply();
    }
}
