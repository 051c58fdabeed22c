/*
 * Holds a tag taken from the class's simple name and a static receiver reference that starts as
 * null.
 */
package com.tencent.gamejoy.app.receiver;

import android.content.BroadcastReceiver;

public class DownloadReceive {
    private static final String TAG = DownloadReceive.class.getSimpleName();
    private static BroadcastReceiver downloadReceiver = null;
}
