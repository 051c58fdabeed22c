package com.tencent.component.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The platform's receiver of the alarms and notification clicks meant for its plugins; it hands
 * each to the plugin's PluginReceiverHandler. The intent names the platform and the plugin.
 */
public class PluginProxyReceiver extends BroadcastReceiver {

    public static final String ACTION_ALARM = "com.tencent.component.plugin.action.ALARM";
    public static final String ACTION_NOTIFICATION = "com.tencent.component.plugin.action.NOTIFICATION";
    public static final String EXTRA_PLATFORM_ID = "plugin_proxy_platform_id";
    public static final String EXTRA_PLUGIN_ID = "plugin_proxy_plugin_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String platformId = intent.getStringExtra(EXTRA_PLATFORM_ID);
        String pluginId = intent.getStringExtra(EXTRA_PLUGIN_ID);
        if (platformId == null || pluginId == null) {
            return;
        }
        PluginManager manager = PluginManager.getManager(platformId);
        // The platform may not run in this process yet: it is asked to start first.
        if (manager == null && onPluginStart(context)) {
            manager = PluginManager.getManager(platformId);
        }
        if (manager == null) {
            return;
        }
        if (ACTION_ALARM.equals(intent.getAction())) {
            manager.getPluginInfo(pluginId, new AlarmReceiveCallback(this, manager, intent));
        } else if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            manager.getPluginInfo(pluginId, new NotificationReceiveCallback(this, manager, intent));
        }
    }

    /**
     * Starts the platform when a broadcast for its plugins arrives before it runs.
     *
     * @return whether the platform was started
     */
    protected boolean onPluginStart(Context context) {
        return false;
    }
}
