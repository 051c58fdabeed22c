package com.tencent.wegame.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main looper: what is posted here runs on the UI thread.
 */
public class MainLooper extends Handler {
    private static final MainLooper instance = new MainLooper();

    public static MainLooper getInstance() {
        return instance;
    }

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    /**
     * Runs the runnable at once when called on the UI thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            instance.post(runnable);
        }
    }
}
