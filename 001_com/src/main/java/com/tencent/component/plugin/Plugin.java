package com.tencent.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.component.annotation.PluginApi;

/**
 * Base of a plugin's main class. The plugin manager creates one instance per plugin, gives it its
 * own context and calls the lifecycle methods on the main thread: onCreate once, onStart on each
 * start, onStop when the plugin is unloaded.
 */
public class Plugin {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PluginManager pluginManager;

    private PluginInfo pluginInfo;

    private Context context;

    private PluginHelper pluginHelper;

    @PluginApi
    public Plugin() {
    }

    final void attach(PluginManager manager, PluginInfo info, Context pluginContext) {
        this.pluginManager = manager;
        this.pluginInfo = info;
        this.context = pluginContext;
        this.pluginHelper = new PluginHelper(manager);
    }

    final void performCreate() {
        onCreate();
    }

    /**
     * Starts the plugin on the main thread. An intent naming a PluginFragment opens that page; with
     * no intent the plugin's launcher page, if it has one, opens.
     */
    final void start(final Context startContext, final Intent intent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onStart();
                Intent page = intent;
                if (page == null && pluginInfo.launcherFragment != null) {
                    page = new Intent().setClassName(startContext, pluginInfo.launcherFragment);
                }
                if (page != null && page.getComponent() != null) {
                    pluginHelper.startActivity(startContext, Plugin.this, page);
                }
            }
        });
    }

    final void stop() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onStop();
            }
        });
    }

    @PluginApi
    public void onCreate() {
    }

    @PluginApi
    public void onStart() {
    }

    @PluginApi
    public void onStop() {
    }

    /**
     * The plugin's own context: its class loader and resources over the host's context.
     */
    @PluginApi
    public final Context getContext() {
        return context;
    }

    @PluginApi
    public final PluginInfo getPluginInfo() {
        return pluginInfo;
    }

    @PluginApi
    public final PluginManager getPluginManager() {
        return pluginManager;
    }

    @PluginApi
    public final PluginHelper getPluginHelper() {
        return pluginHelper;
    }

    /**
     * The commander that takes the host's commands and data reads; none by default.
     */
    @PluginApi
    public PluginCommander getPluginCommander() {
        return null;
    }

    /**
     * The handler of the alarms and notifications received for this plugin; none by default.
     */
    @PluginApi
    public PluginReceiverHandler getPluginReceiverHandler() {
        return null;
    }
}
