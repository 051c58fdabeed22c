/*
 * Asks the remote plugin manager to disable one plugin for this manager's platform id.
 */
package com.tencent.component.plugin;

import android.os.RemoteException;

class PluginDisableTask extends PluginManager.Code {
    
    PluginDisableTask(PluginManager manager, String pluginName) {
        manager.super();
        this.manager = manager;
        this.pluginName = pluginName;
    }

    @Override
    public void execute() throws RemoteException {
        IPluginManager pluginManager = manager.getPluginManagerBinder();

        // With no binder the request is dropped silently; a RemoteException from the call
        // propagates out of execute.
        if (pluginManager != null) {
            pluginManager.disablePlugin(manager.platformId, pluginName);
        }
    }
    
    private final PluginManager manager;
    private final String pluginName;
}
