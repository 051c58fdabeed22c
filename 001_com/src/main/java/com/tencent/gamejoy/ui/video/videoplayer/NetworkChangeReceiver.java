/*
 * Reacts to connectivity broadcasts by reading the current Wi-Fi and mobile states and notifying
 * one listener only when mobile data is connected and Wi-Fi is not. Other combinations, such as no
 * network at all or Wi-Fi connected, reach branches that take no action. When the system reports
 * no mobile network info, the broadcast is ignored entirely.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Optional; when null, the mobile-connected case is ignored.
     */
    private OnNetChangeListener listener;

    public NetworkChangeReceiver(OnNetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        State wifi = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .getState();
        NetworkInfo mobileInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        State mobile = null;
        if (mobileInfo != null) {
            mobile = mobileInfo.getState();
            // For example, Wi-Fi DISCONNECTED with mobile CONNECTED lands here, the only branch
            // that calls the listener.
            if (wifi != null && mobile != null
                    && State.CONNECTED != wifi
                    && State.CONNECTED == mobile) {
                // 手机网络连接成功
                if (listener != null) {
                    listener.onNetChanged();
                }

            } else if (wifi != null && mobile != null
                    && State.CONNECTED != wifi
                    && State.CONNECTED != mobile) {
                // 手机没有任何的网络


            } else if (wifi != null && State.CONNECTED == wifi) {
                // 无线网络连接成功


            }
        }
    }

    /**
     * Called on every broadcast that finds mobile connected and Wi-Fi not, so the same state can
     * trigger it more than once.
     */
    public static interface OnNetChangeListener {

        public void onNetChanged();
    }

    ;
}
