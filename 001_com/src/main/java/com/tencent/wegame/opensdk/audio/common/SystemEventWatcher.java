package com.tencent.wegame.opensdk.audio.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听系统网络变化并转发给登记的回调
 */
public class SystemEventWatcher {

    public interface Callback {
        void onEvent(Intent intent);
    }

    private static final List<Callback> connectivityListeners = new CopyOnWriteArrayList<Callback>();
    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (context == null || initialized) {
            return;
        }
        initialized = true;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (Callback callback : connectivityListeners) {
                    callback.onEvent(intent);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void addConnectivityListener(Callback callback) {
        if (callback != null && !connectivityListeners.contains(callback)) {
            connectivityListeners.add(callback);
        }
    }

    public static void removeListener(Callback callback) {
        connectivityListeners.remove(callback);
    }
}
