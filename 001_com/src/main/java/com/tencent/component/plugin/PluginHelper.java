package com.tencent.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.component.annotation.PluginApi;

/**
 * What a plugin asks of its platform: the platform's version and the opening of its pages.
 */
public class PluginHelper {

    private final PluginManager manager;

    PluginHelper(PluginManager manager) {
        this.manager = manager;
    }

    /**
     * The version of the platform hosting the plugin.
     */
    @PluginApi
    public int currentVersion() {
        return manager.platformConfig.platformVersion;
    }

    /**
     * Opens the plugin page that intent names (its component is a PluginFragment class of the
     * plugin) in the platform's shell activity; the intent's extras become the page's arguments.
     */
    @PluginApi
    public void startActivity(Context context, Plugin plugin, Intent intent) {
        Intent shell = new Intent(context, manager.platformConfig.pluginShellActivityClass);
        shell.putExtra(PluginShellActivity.EXTRA_PLATFORM_ID, manager.platformId);
        shell.putExtra(PluginShellActivity.EXTRA_PLUGIN_ID, plugin.getPluginInfo().pluginId);
        shell.putExtra(PluginShellActivity.EXTRA_FRAGMENT_CLASS, intent.getComponent().getClassName());
        if (intent.getExtras() != null) {
            shell.putExtra(PluginShellActivity.EXTRA_FRAGMENT_ARGUMENTS, intent.getExtras());
        }
        if (!(context instanceof Activity)) {
            shell.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(shell);
    }
}
