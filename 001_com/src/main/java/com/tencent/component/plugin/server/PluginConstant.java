package com.tencent.component.plugin.server;

import android.content.Context;

/**
 * Constants of the plugin server and the calls a platform makes on it by path.
 */
public final class PluginConstant {

    /** State of onPluginAction: the plugin was installed; a loaded old instance is dropped. */
    public static final int STATE_INSTALLED = 1;

    /** State of onPluginAction: the plugin was installed; a loaded old instance is kept until restart. */
    public static final int STATE_INSTALLED_KEEP = 2;

    /** Meta-data keys of a plugin file's application that describe the plugin. */
    public static final String META_PLUGIN_ID = "plugin_id";
    public static final String META_PLUGIN_CLASS = "plugin_class";
    public static final String META_PLUGIN_LAUNCHER = "plugin_launcher";
    public static final String META_PLUGIN_PLATFORM = "plugin_platform";
    public static final String META_PLUGIN_CORE = "plugin_core";

    private PluginConstant() {
    }

    /**
     * Installs the plugin file at path.
     *
     * @param keep keep a loaded old instance of the plugin until it is restarted
     * @param extra the caller's note on this install, logged with it
     */
    public static void installPlugin(Context context, String path, boolean keep, String extra) {
        PluginServer.getInstance().installPlugin(context, path, keep, extra);
    }
}
