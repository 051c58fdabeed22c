/*
 * Completes the handshake with the remote plugin manager: it fetches the plugin list for this
 * platform and hands it to the manager for core plugin auto start, refresh, update checks and
 * dispatch, then marks the hello as done.
 */
package com.tencent.component.plugin;

import android.os.RemoteException;

import com.tencent.component.utils.log.LogUtil;

import java.util.List;

class SayHelloFinishedTask extends PluginManager.Code {
    
    SayHelloFinishedTask(PluginManager manager) {
        manager.super();
        this.manager = manager;
    }

    @Override
    public void execute() throws RemoteException {
        IPluginManager pluginManager = manager.getPluginManagerBinder();

        if (pluginManager != null) {
            List<PluginInfo> plugins = null;
            try {
                plugins = pluginManager.getPluginInfos(manager.platformId);
            } catch (RemoteException e) {
                LogUtil.e("PluginManager", e.getMessage(), e);
                manager.helloSuccess = false;
                return;
            }

            // Auto start runs before the refresh, update check and dispatch steps that follow.
            if (manager.platformConfig.autoStartCorePlugin) {
                manager.autoStartCorePlugins(plugins);
            }

            manager.refreshPlugins(plugins);
            manager.checkPluginUpdates(plugins);
            manager.dispatchPluginList(plugins);
            // Both flags are set only after the list has been handled, and just before
            // onSayHelloFinished is called.
            manager.helloSuccess = true;
            manager.helloFinished = true;
            manager.onSayHelloFinished();
            LogUtil.i("PluginManager", "say hello finished (platformId:" + manager.platformId + ").");
        } else {
            manager.helloSuccess = false;
            LogUtil.i("PluginManager", "say hello failed as pluginManager binder is null (platformId:"
                    + manager.platformId
                    + ").");
        }

    }
    
    private final PluginManager manager;
}
