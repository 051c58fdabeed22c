package com.tencent.gamemgc.common.util;

import android.os.SystemClock;

/**
 * 计时：reset() 开始，getElapsedMillis() 取经过的毫秒数
 */
public class TimeWatch {
    private long startMillis = SystemClock.elapsedRealtime();

    public void reset() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - startMillis;
    }
}
