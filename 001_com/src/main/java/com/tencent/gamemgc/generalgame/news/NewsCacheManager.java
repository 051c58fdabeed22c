/*
 * Starts a background news preload on the default thread pool, passing the ignoreTime flag
 * through.
 */
package com.tencent.gamemgc.generalgame.news;

import com.tencent.component.utils.thread.ThreadPool;

public abstract class NewsCacheManager {

    public static void preloadNews(boolean ignoreTime) {
        ThreadPool.getDefault().execute(new NewsPreloadTask(ignoreTime));
    }
}
