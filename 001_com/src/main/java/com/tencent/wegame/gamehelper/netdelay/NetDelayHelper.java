package com.tencent.wegame.gamehelper.netdelay;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络延迟：测量到业务服务器的 TCP 建连耗时(ms)，结果在主线程通知观察者。
 * 超时或失败记为 999。
 */
public class NetDelayHelper {
    private static final String TAG = "NetDelayHelper";

    private static final int TIMEOUT_MS = 999;

    public interface NetDelayObserver {
        void onNetDelay(int delay);
    }

    private static final List<NetDelayObserver> observers = new CopyOnWriteArrayList<>();

    private static volatile int lastDelay = 0;

    /**
     * 最近一次测得的延迟，还没测过为 0。
     */
    public static int getLastDelay() {
        return lastDelay;
    }

    public static int getCurrentDelay() {
        return lastDelay;
    }

    /**
     * 加入观察者并马上测一次延迟。
     */
    public static void registerObserver(String userId, NetDelayObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                final int delay = measure();
                lastDelay = delay;
                AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (NetDelayObserver o : observers) {
                            o.onNetDelay(delay);
                        }
                    }
                });
            }
        });
    }

    /**
     * 移除观察者，页面销毁时调用。
     */
    public static void unregisterObserver(NetDelayObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    private static int measure() {
        Uri uri = Uri.parse(EnvConfig.getHostUrl());
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return TIMEOUT_MS;
        }
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        long start = System.currentTimeMillis();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return (int) Math.min(TIMEOUT_MS, System.currentTimeMillis() - start);
        } catch (Exception e) {
            TLog.e(TAG, "measure failed: " + e.getMessage());
            return TIMEOUT_MS;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
