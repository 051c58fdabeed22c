/*
 * Tracks the device's current network type by registering one shared connectivity broadcast
 * receiver, which caches the type it last saw. startMonitoring must run first; until then
 * getApnType returns "none" and isWapNetwork returns false. Each connectivity broadcast refreshes
 * the cached value, and getApnType falls back to a live query while the cache still reads "none".
 */
package com.tencent.component.net.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.log.LogUtil;

public class APNUtils {
    /**
     * Volatile plus the double-checked lock below ensure that concurrent first calls create and
     * register only one receiver.
     */
    private static volatile NetworkChangeReceiver receiver;

    private APNUtils() {
    }

    public static void startMonitoring(Context context) {
        registerNetworkReceiver(context);
    }

    private static void registerNetworkReceiver(Context appContext) {
        try {
            if (receiver == null) {
                synchronized (APNUtils.class) {
                    if (receiver == null) {
                        receiver = new NetworkChangeReceiver(appContext);

                        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                        // Any failure here is caught and logged only, so callers never see an
                        // exception from startMonitoring.
                        appContext.registerReceiver(receiver, filter);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e("APNUtils", "registe network receiver failed. " + e.getMessage(), e);
        }
    }

    /**
     * ApnType
     */
    public static String getApnType() {
        String apnType = "none";
        if(receiver != null){
            apnType = receiver.getApnType();
            // The reference comparison matches because each "none" here is the same interned
            // string literal. In that case the cached value is not trusted and the network state
            // is read directly.
            if (apnType == "none") {
                apnType = receiver.queryApnType();
            }
        }
        return apnType;
    }

    public static final class APNName {

    }

    /**
     * Network connectivity change receiver.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {
        private Context appContext;
        /**
         * Stays "none" until the first connectivity broadcast arrives.
         */
        private String apnType = "none";

        public NetworkChangeReceiver(Context context) {
            appContext = context;
        }

        public String getApnType() {
          return apnType;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("NetworkChangeReceiver", "NetworkChangeReceiver onReceive()" + (context != null ? " with Context" : " without Context"));
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                String curApnType = queryApnType();
                LogUtil.i("NetworkChangeReceiver", "old apn:" + apnType + "  new apn:" + curApnType);
                // The new value replaces the cached one on every connectivity broadcast, including
                // a change to "none".
                apnType = curApnType;
            }
        }

        public String queryApnType() {
            NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(appContext);
            String apnType = "none";
            if (networkInfo != null && networkInfo.isConnected()) {
                if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                    apnType = "wifi";
                } else {
                    // Non-wifi connections use the lowercased extra info, or "unknown" when it is
                    // null. For example, "CMWAP" becomes "cmwap".
                    apnType = (networkInfo.getExtraInfo() == null) ? "unknown" : networkInfo.getExtraInfo().toLowerCase();
                }
            }
            return apnType;
        }
    }

    public static boolean isWapNetwork() {
        String apn = APNUtils.getApnType();
        if (!TextUtils.isEmpty(apn)) {
            // This is a substring match, so "cmwap" gives true, while "cmnet", "wifi", "unknown"
            // and "none" give false.
            if ((apn.contains("cmwap") || apn.contains("uniwap") || apn.contains("3gwap") || apn.contains("ctwap")))
                return true;
        }
        return false;
    }
}
