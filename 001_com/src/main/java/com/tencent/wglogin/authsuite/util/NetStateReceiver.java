/*
 * Tracks network connectivity from system CONNECTIVITY_ACTION broadcasts and passes each change on
 * to registered observers. register attaches a lazily created receiver to the application context.
 * Every matching broadcast then reaches onReceive, which asks NetworkStateUtils whether any
 * network is connected, stores the answer in the static connected flag and calls notifyObservers.
 * All of this state is static, so isConnected and the observer list are shared by every instance
 * and caller.
 */
package com.tencent.wglogin.authsuite.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.wglogin.framework.common.ALog;

import java.util.ArrayList;

/**
 * 监听网络状态变化的广播接收者（比如网络连接和断开）
 */
public class NetStateReceiver extends BroadcastReceiver
{
    private static final String    TAG       = NetStateReceiver.class.getSimpleName();

    private static BroadcastReceiver instance;
    /**
     * Stays false until the first connectivity broadcast arrives after register, whatever the real
     * network state is.
     */
    private static boolean         connected = false;
    private static ArrayList<NetChangeObserver> observers = new ArrayList<NetChangeObserver>();

    private static BroadcastReceiver getInstance() {
        if (null == instance)
        {
            synchronized (NetStateReceiver.class)
            {
                if (null == instance)
                {
                    instance = new NetStateReceiver();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Keeps the stored singleton pointing at whichever receiver the system actually delivered
        // to.
        instance = this;

        if (intent.getAction() == null ||
                !intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            return;
        }

        if (! NetworkStateUtils.isNetworkAvailable(context))
        {

            ALog.error(getClass().getName(), "<--- network disconnected --->");
            connected = false;
        }
        else
        {
            ALog.error(getClass().getName(), "<--- network connected --->");
            connected = true;
        }
        // Observers are told on every matching broadcast, even when the state has not changed
        // since the last one.
        notifyObservers();
    }

    /**
     * 动态注册广播
     *
     * @param context
     */
    public static void register(Context context) {

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(getInstance(), intentFilter);
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * 通知所有观察者
     */
    private void notifyObservers() {
        if (observers.isEmpty()) return;
        // The size is read once, so an observer added from inside a callback is not called during
        // this pass.
        for (int i = 0, size = observers.size(); i < size; i++)
        {
            NetChangeObserver observer = observers.get(i);
            if(observer != null){
                if(isConnected()){
                    observer.onNetConnected();
                }else{
                    observer.onNetDisconnected();
                }
            }
        }
    }

    public static void addObserver(NetChangeObserver observer)
    {
        if (observers == null)
        {
            observers = new ArrayList<NetChangeObserver>();
        }
        // Null and duplicate entries are accepted. Nulls are skipped when notifying, and a
        // duplicate is called once per entry.
        observers.add(observer);
    }

    public static void removeObserver(final NetChangeObserver observer)
    {
        if (observers == null) return;
        if (observers.contains(observer))
        {
            // Removes only the first matching entry, so an observer added twice stays registered
            // once.
            observers.remove(observer);
        }
    }
}
