package com.tencent.component.plugin;

import android.content.Context;
import android.content.Intent;

import com.tencent.component.annotation.PluginApi;

/**
 * A plugin's handler for the alarms and notification clicks that the platform's
 * {@link PluginProxyReceiver} receives on its behalf.
 */
@PluginApi
public interface PluginReceiverHandler {

    @PluginApi
    void onReceiveAlarm(Context context, Intent intent);

    @PluginApi
    void onReceiveNotification(Context context, Intent intent);
}
