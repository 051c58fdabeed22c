package com.tencent.gamemgc.generalgame.news;

import android.os.SystemClock;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.GameIdentityMgr;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;

/**
 * Loads the first page of the platform's news list so that its cache holds fresh entries the next
 * time a news list opens. Without ignoreTime, a preload within the last 30 minutes skips this one.
 */
class NewsPreloadTask implements Runnable {

    private static final ALog.ALogger log = new ALog.ALogger(NewsPreloadTask.class.getSimpleName());

    private static final long MIN_INTERVAL = 30 * 60 * 1000L;

    /** Game id of the platform itself (GameIdentity.GameType.SYB_PLATFORM). */
    private static final int PLATFORM_GAME_ID = 1;

    private static long lastPreloadTime = -1;

    private final boolean ignoreTime;

    NewsPreloadTask(boolean ignoreTime) {
        this.ignoreTime = ignoreTime;
    }

    @Override
    public void run() {
        long now = SystemClock.elapsedRealtime();
        synchronized (NewsPreloadTask.class) {
            if (!ignoreTime && lastPreloadTime >= 0 && now - lastPreloadTime < MIN_INTERVAL) {
                log.debug("preload skipped, last one " + (now - lastPreloadTime) + "ms ago");
                return;
            }
            lastPreloadTime = now;
        }
        // The platform's built-in identity; its news answer is saved to the list cache.
        GameIdentity identity = GameIdentityMgr.findByGameIdAsync(PLATFORM_GAME_ID, null);
        if (identity == null) {
            return;
        }
        ParallelNewsListProxy proxy = new ParallelNewsListProxy(InterfaceLayforGameJoy.getAppContext(), identity);
        proxy.setUseCache(true);
        proxy.onRefresh(false);
    }
}
