/*
 * Handler on the main thread's Looper; its single instance is created privately when the class
 * loads.
 */
package com.handmark.pulltorefresh.thread;

import android.os.Handler;
import android.os.Looper;

public class MainLooper extends Handler {
    private MainLooper(){
        super(Looper.getMainLooper());
    }

    private static MainLooper INSTANCE = new MainLooper();

}
