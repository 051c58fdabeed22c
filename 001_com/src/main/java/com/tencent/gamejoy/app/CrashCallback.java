package com.tencent.gamejoy.app;

import android.util.Log;

/**
 * 主进程崩溃时记录日志，并在进程结束前写出日志
 */
class CrashCallback {

    final DLApp app;

    CrashCallback(DLApp app) {
        this.app = app;
    }

    void onCrash(Thread thread, Throwable ex) {
        RLog.error("CRASH", "crash in thread " + thread.getName() + ": " + Log.getStackTraceString(ex));
        RLog.flushLogs();
    }
}
