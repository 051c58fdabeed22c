// Stand-in for the Zego audio room SDK: its helper that runs code on the main thread.
package com.zego.ve;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHelper {
    private static final MainLooperHelper instance = new MainLooperHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainLooperHelper getInstance() {
        return instance;
    }

    public boolean postRunnable(Runnable runnable) {
        return handler.post(runnable);
    }
}
