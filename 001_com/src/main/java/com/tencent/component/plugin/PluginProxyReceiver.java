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
        // The broadcast starts a plugin not loaded yet (the platform may not run either): the
        // platform is told first.
        if ((manager == null || manager.getLoadedPlugin(pluginId) == null) && onPluginStart(context)) {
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
     * Called when a broadcast starts one of the platform's plugins that is not loaded yet; starts
     * the platform when it does not run.
     *
     * @return whether the platform was started
     */
    protected boolean onPluginStart(Context context) {
        return false;
    }
}
