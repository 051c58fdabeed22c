/*
 * Builds a delayed start-game request and sends it as a service Intent, but only when called with
 * a plugin's own context. A lazily created single instance handles the calls. delayStartGame takes
 * the id from the wrapped plugin and passes it, with the delay and target package name, to
 * buildStartGameIntent, which packs them into the extras of an action-only Intent.
 */
package com.tencent.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.annotation.PluginApi;

public class DefendServiceManager {

    private static DefendServiceManager instance = null;

    @PluginApi
    public static DefendServiceManager getInstance() {
        if (instance == null) {
            synchronized (DefendServiceManager.class) {
                if (instance == null) {
                    instance = new DefendServiceManager();
                }
            }
        }
        return instance;
    }

    @PluginApi
    public void delayStartGame(Context context, Bundle bundle, long delayTime, String packagename) {
        // Other contexts are ignored silently, because only a PluginContextWrapper can supply the
        // plugin id.
        if (context != null && context instanceof PluginContextWrapper) {
            Plugin plugin = ((PluginContextWrapper) context).getPlugin();
            if (plugin != null) {
                Intent intent = buildStartGameIntent(plugin.getPluginInfo().pluginId,context,bundle,delayTime,packagename);
                context.startService(intent);
            }
        }
    }

    private Intent buildStartGameIntent(String pluginId, Context context, Bundle extras, long delayTime, String packagename) {
        // A caller's Bundle is changed in place, and any entries under the three reserved keys are
        // overwritten.
        if (extras == null)
            extras = new Bundle();
        extras.putString("_defend_service_plugin_id", pluginId);
        extras.putLong("_defend_service_delay_time", delayTime);
        extras.putString("_defend_service_startgame_pkgname", packagename);

        Intent intent = new Intent();
        intent.setAction("com.tencent.component.platform.startgame");
        intent.putExtras(extras);
        return intent;
    }
}
