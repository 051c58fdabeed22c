/*
 * Starts the handshake with the remote plugin manager by sending this platform's config and
 * broadcast receiver, then tells the platform it is connected.
 */
package com.tencent.component.plugin;

import android.os.RemoteException;

import com.tencent.component.utils.log.LogUtil;

class SayHelloTask extends PluginManager.Code {
    
    SayHelloTask(PluginManager manager) {
        manager.super();
        this.manager = manager;
    }

    @Override
    public void execute() throws RemoteException {
        IPluginManager pluginManager = manager.getPluginManagerBinder();

        if (pluginManager != null) {
            try {
                pluginManager.sayHello(manager.platformConfig, manager.serverBroadcast);
                PluginPlatform.onConnected(manager.context);
            } catch (Throwable t) {
                manager.helloSuccess = false;
                LogUtil.e("PluginManager", "say hello failed by exception (platformId:" + manager.platformId + ")", t);
            }
        } else {
            // A missing binder also counts as a failed hello.
            manager.helloSuccess = false;
            LogUtil.i("PluginManager", "say hello failed as pluginManager binder is null (platformId:"
                    + manager.platformId
                    + ").");
        }
    }
    
    private final PluginManager manager;
}
