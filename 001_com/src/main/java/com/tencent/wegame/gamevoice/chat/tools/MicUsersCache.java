/*
 * Keeps mic user info per user id for five minutes after it is stored. Reads drop entries that
 * have expired.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.wegame.bean.MicUserInfosBean;

import java.util.HashMap;
import java.util.Map;

public class MicUsersCache {

    private Map<String, Cache> userCache = new HashMap<>();

    public void cacheUser(MicUserInfosBean userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.user_id)) {
            return;
        }

        // There is no per-entry eviction: at 1000 entries the whole map is emptied before the new
        // one is added.
        if (userCache.size() >= 1000) {
            userCache.clear();
        }

        Cache cache = new Cache();
        // Expiry uses elapsedRealtime, so wall-clock changes do not alter the 5 * 60 * 1000 =
        // 300000 ms lifetime.
        cache.expireTime = SystemClock.elapsedRealtime() + 5 * 60 * 1000;
        cache.userInfo = userInfo;
        userCache.put(userInfo.user_id, cache);
    }

    public MicUserInfosBean getCachedUser(String userId) {
        MicUserInfosBean userInfo = null;
        if (!TextUtils.isEmpty(userId)) {
            Cache cache = userCache.get(userId);
            if (cache != null) {
                // Expired entries are removed only when read. Empty ids, misses and expired
                // entries all return null.
                if (SystemClock.elapsedRealtime() > cache.expireTime) {
                    userCache.remove(userId);
                } else {
                    userInfo = cache.userInfo;
                }
            }
        }
        return userInfo;
    }

    public int size() {
        return userCache.size();
    }

    private class Cache {
        long expireTime;
        MicUserInfosBean userInfo;
    }
}
