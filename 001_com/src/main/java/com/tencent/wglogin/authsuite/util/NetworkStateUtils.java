/*
 * Answers whether the device has any connected network by asking the system ConnectivityManager;
 * NetStateReceiver calls it on each connectivity broadcast.
 */
package com.tencent.wglogin.authsuite.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tencent.wglogin.framework.common.ALog;

/**
 * 判断是否连接网络的工具类
 **/

public class NetworkStateUtils
{
    private static final String TAG = "NetworkStateUtils";

    public static boolean isNetworkAvailable(Context context)
    {
        // A null context and a missing connectivity service both give false.
        if (context == null)
        {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            ALog.warn(TAG, "couldn't get connectivity manager");
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // Returns true as soon as any one network reports connected; an empty or null list
                // falls through to false.
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isConnected()) {
                        Log.d(TAG, "network is available");
                        return true;
                    }
                }
            }
        }
        Log.d(TAG, "network is not available");
        return false;
    }

}
