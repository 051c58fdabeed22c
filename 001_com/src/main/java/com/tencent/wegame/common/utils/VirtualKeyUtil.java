/*
 * Notifies callbacks when the system sends ACTION_CLOSE_SYSTEM_DIALOGS with a reason equal to the
 * key they registered under. Each registration creates its own InnerReceiver on the application
 * context. It stores the receiver in mRegisterMap, keyed first by key and then by callback, and
 * unRegister removes and unregisters that receiver. On a broadcast, each receiver looks up the
 * reason and calls only the callback it was created for.
 */
package com.tencent.wegame.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.wegame.common.context.ContextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VirtualKeyUtil {
    public static final String KEY_HOME = "homekey";
    public static final String KEY_RECENT_APPS = "recentapps";

    /**
     * Shared by register, unRegister and every InnerReceiver.
     */
    private static Map<String, Map<Callback, InnerReceiver>> mRegisterMap = new HashMap<String, Map<Callback, InnerReceiver>>();

    public static boolean register(String key, Callback callback) {
        if (TextUtils.isEmpty(key) || null == callback) {
            return false;
        }

        Map<Callback, InnerReceiver> receiverMap = mRegisterMap.get(key);
        if (null == receiverMap) {
            receiverMap = new HashMap<Callback, InnerReceiver>();
        }

        // The same callback can be registered once per key. Under a different key it gets a second
        // receiver and is called by each.
        if (receiverMap.containsKey(callback)) {
            return false;
        }

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        InnerReceiver innerReceiver = new InnerReceiver();
        ContextHolder.getApplicationContext().registerReceiver(innerReceiver, intentFilter);
        receiverMap.put(callback, innerReceiver);
        // The inner map is put back each time so a map newly created for a new key gets stored.
        mRegisterMap.put(key, receiverMap);
        return true;
    }

    public static boolean unRegister(String key, Callback callback) {
        if (TextUtils.isEmpty(key) || null == callback) {
            return false;
        }

        Map<Callback, InnerReceiver> receiverMap = mRegisterMap.get(key);
        // The receiver is unregistered only if it was found, so an unknown callback returns false
        // without touching the context.
        if (null != receiverMap && receiverMap.size() > 0) {
            InnerReceiver receiver = receiverMap.remove(callback);
            if (null != receiver) {
                ContextHolder.getApplicationContext().unregisterReceiver(receiver);
                return true;
            }
        }
        return false;
    }

    static class InnerReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    // Callbacks are found by the broadcast's reason, and only the callback this
                    // receiver was created for is notified.
                    Map<Callback, InnerReceiver> receiverMap = mRegisterMap.get(reason);
                    if (CollectionUtils.isNotEmpty(receiverMap)) {
                        // Iterating over a copy lets a callback register or unregister during the
                        // loop without changing the map being walked.
                        Map<Callback, InnerReceiver> snapshot = new HashMap<Callback, InnerReceiver>(receiverMap);
                        for (Map.Entry<Callback, InnerReceiver> entry : snapshot.entrySet()) {
                            Callback cb = entry.getKey();
                            if (null != cb && this == entry.getValue()) {
                                cb.callback(reason);
                            }
                        }
                    }
                }
            }
        }
    }

}
