/*
 * Delivers an alarm Intent to a plugin once its PluginInfo is resolved: the manager turns the info
 * into a Plugin, and that plugin's receiver handler gets the Intent along with the plugin's own
 * Context.
 */
package com.tencent.component.plugin;

import android.content.Intent;

class AlarmReceiveCallback implements PluginManager.GetPluginInfoCallback {
    final PluginProxyReceiver receiver;
    final PluginManager manager;
    final Intent intent;

    AlarmReceiveCallback(PluginProxyReceiver receiver, PluginManager manager, Intent intent) {
        this.receiver = receiver;
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void onGetPluginInfo(PluginInfo pluginInfo) {
        // A null info, plugin or handler at any step ends the call silently, so the alarm is
        // dropped with no log.
        if (pluginInfo != null) {
            Plugin plugin = manager.getPlugin(pluginInfo);
            if (plugin != null) {
                PluginReceiverHandler handler = plugin.getPluginReceiverHandler();
                if (handler != null) {
                    handler.onReceiveAlarm(plugin.getContext(), intent);
                }
            }
        }
    }
}
