package com.tencent.wegame.freeplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.freeplay.ShieldManager;
import com.tencent.wegame.freeplay.notification.NotificationMonitorService;

public class IPCReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String cmd = intent.getStringExtra("cmd");

        TLog.i("IPCReceiver", "action:" + action + ", cmd:" + cmd + ", "
                + intent.getExtras());

        // Only the two smoba config actions are handled; any other action, including a null or
        // empty one, is only logged.
        if (!TextUtils.isEmpty(action)
                && ("com.tencent.gamehelper.smoba.config_changed".equals(action) || "com.tencent.gamehelper.smoba.no_config_action"
                        .equals(action))) {

            // A null or unknown cmd matches neither branch, so nothing is refreshed.
            if ("shield_phone".equals(cmd)) {
                ShieldManager.getInstance().refreshShield();
            } else if ("shield_notification".equals(cmd)) {
                NotificationMonitorService.loadShieldConfig();
            }
        }

    }

}
