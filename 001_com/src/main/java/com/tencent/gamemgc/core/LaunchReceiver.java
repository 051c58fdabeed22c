/*
 * Broadcast receiver that takes no action on any intent it receives.
 */
package com.tencent.gamemgc.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LaunchReceiver extends BroadcastReceiver {

    public LaunchReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
