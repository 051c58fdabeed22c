package com.tencent.component.plugin;

import android.content.Context;

import com.tencent.component.utils.log.LogUtil;

/**
 * State of this process's connection to the plugin server.
 */
final class PluginPlatform {

    private static volatile boolean connected;

    private PluginPlatform() {
    }

    /**
     * Called once a platform of this process has said hello to the server.
     */
    static void onConnected(Context context) {
        if (!connected) {
            connected = true;
            LogUtil.i("PluginPlatform", "connected to the plugin server (" + context.getPackageName() + ")");
        }
    }
}
