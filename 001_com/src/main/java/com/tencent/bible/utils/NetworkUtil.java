/*
 * Tracks the device's current APN label and tells registered listeners when connectivity changes.
 * NetworkChangeReceiver takes its starting label from queryApn when it is built. On each
 * connectivity broadcast it queries again, passes the old and new labels to notifyListeners, and
 * then stores the new one. queryApn reads the active network through getActiveNetworkInfo2 and
 * reduces it to a lowercase label. Listeners sit in a static list of weak references shared by
 * every receiver, so a listener nobody else references is skipped rather than kept alive.
 */
package com.tencent.bible.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.bible.utils.log.LogUtil;
import com.tencent.component.utils.PlatformUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NetworkUtil {

    /**
     * Content URI for the preferred APN; queryApn reads it only when the platform version is below
     * 17.
     */
    private static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * Static map from four lowercase APN names to their proxy, filled once in the static block
     * below; three of the entries share one host.
     */
    private static final HashMap<String, NetworkProxy> proxyByApn = new HashMap<>();

    static {
        proxyByApn.put("cmwap", new NetworkProxy("10.0.0.172", 80));
        proxyByApn.put("3gwap", new NetworkProxy("10.0.0.172", 80));
        proxyByApn.put("uniwap", new NetworkProxy("10.0.0.172", 80));
        proxyByApn.put("ctwap", new NetworkProxy("10.0.0.200", 80));
    }

    public static final class APNName {
    }

    public static class NetworkProxy implements Cloneable {
        public final String host;
        public final int port;

        public NetworkProxy(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public String toString() {
            return host + ":" + port;
        }

        @Override
        public boolean equals(Object o) {
            // Hosts are compared with TextUtils.equals, so two null hosts count as equal, and the
            // ports must also match.
            return this == o || o != null && o instanceof NetworkProxy
                    && TextUtils.equals(host, ((NetworkProxy) o).host) && port == ((NetworkProxy) o).port;
        }

        @Override
        public int hashCode() {
            // Hashes on the port alone, which stays consistent with equals because equal proxies
            // share a port; for example every proxy on port 80 hashes to 111, whatever its host.
            return port + 31;
        }
    }

    public static class NetworkType {

    }

    public static class NetworkChangeReceiver extends BroadcastReceiver {

        /**
         * Starts as "none", but the constructor replaces it at once with a live query.
         */
        private String currentApn = "none";

        /**
         * Context used by every queryApn call; the context passed to onReceive is only logged.
         */
        private Context context;

        public NetworkChangeReceiver(Context context) {
            this.context = context;
            currentApn = queryApn();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("NetworkChangeReceiver", new StringBuilder()
                    .append("NetworkChangeReceiver onReceive()")
                    .append(context != null ? " with Context" : " without Context").toString());

            String action = intent.getAction();

            // Other actions are ignored, and listeners are notified on each connectivity broadcast
            // even when the label has not changed.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                String newApn = queryApn();
                LogUtil.log("NetworkChangeReceiver", "old apn:" + currentApn + "  new apn:" + newApn);
                // Notifying before the assignment is what lets listeners receive the previous
                // label as apnOld.
                notifyListeners(currentApn, newApn);
                currentApn = newApn;
            }
        }

        /**
         * Returns "wifi" for connected Wi-Fi and a lowercased APN name for connected mobile.
         * Returns "none" when nothing is connected or the network info can't be read. Returns
         * "unknown" for other network types, or for mobile when no name is found.
         */
        public String queryApn() {
            String apn = "unknown";
            NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // 如果是wifi
                if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
                    apn = "wifi";
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // 如果是2G或mobile wap网络
                    if (PlatformUtil.version() >= 17) {
                        // the preferred APN is only queried below API level 17
                        apn = null;
                    }else {
                        // Starting from null lets an empty or failed provider query fall through
                        // to the extra-info fallback below.
                        apn = null;
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver().query(preferApnUri, null, null, null, null);
                            // If the cursor holds several rows, the apn column of the last row
                            // wins.
                            while (null != cursor && cursor.moveToNext()) {
                                apn = cursor.getString(cursor.getColumnIndex("apn"));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the cursor even when the query or a read
                            // throws.
                            if (null != cursor) {
                                cursor.close();
                            }
                        }
                    }
                    // Reached on API 17 and above, where apn is always null here, and when the
                    // older query found nothing. If the extra info is also null, the method
                    // returns "unknown".
                    if (TextUtils.isEmpty(apn)) {
                        apn = activeNetworkInfo.getExtraInfo();
                    }
                }
            } else {
                apn = "none";
            }
            // toLowerCase uses the default locale; for example extra info "ABC" yields "abc".
            return apn != null ? apn.toLowerCase() : "unknown";
        }

    }

    /**
     * Holder for two DNS server strings; toString joins them with a comma and prints "null" for an
     * unset field.
     */
    public static final class DNS {
        public String primary;
        public String secondary;

        DNS() {
        }

        @Override
        public String toString() {
            return primary + "," + secondary;
        }
    }

    /**
     * Any Throwable, including one from a null context, is logged and turned into a null result,
     * which queryApn treats as no connection.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        NetworkInfo info = null;
        try {
            info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
        } catch (Throwable e) {
            LogUtil.log("NetworkUtil", "fail to get active network info", e);
        }
        return info;
    }

    /**
     * Receives labels in queryApn's form, for example "none" then "wifi" when Wi-Fi connects.
     */
    public interface NetStatusListener {
        public void onNetworkStatusChanged(String apnOld, String apnNew);
    }

    private NetworkUtil() {
    }

    private static Object listenersLock = new Object();
    /**
     * Weak references, so being listed here does not keep a listener alive; cleared entries are
     * skipped during notification.
     */
    private static List<WeakReference<NetStatusListener>> listeners = Collections
            .synchronizedList(new ArrayList<WeakReference<NetStatusListener>>());

    private static void notifyListeners(String apnOld, String apnNew) {
        // Live listeners are copied under listenersLock and called after it is released, so a slow
        // or re-entrant callback does not hold the lock.
        ArrayList<NetStatusListener> listenerList = new ArrayList<NetStatusListener>();
        synchronized (listenersLock) {
            for (WeakReference<NetStatusListener> l : listeners) {
                NetStatusListener lis = l.get();
                if (lis != null) {
                    listenerList.add(lis);
                }
            }
        }

        for (NetStatusListener lis : listenerList) {
            if (lis != null) {
                lis.onNetworkStatusChanged(apnOld, apnNew);
            }
        }
    }
}
