package com.tencent.component.plugin.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface through which the plugin server tells a platform of its own state and of plugin
 * changes.
 */
public interface PluginServerBroadcast extends IInterface {

    void onServerStart() throws RemoteException;

    void onServerStop() throws RemoteException;

    /**
     * A plugin was installed or updated: its id, its version and its new state.
     */
    void onPluginAction(String pluginId, int version, int state) throws RemoteException;

    void onPluginFlagsChanged(String pluginId, int oldFlags, int newFlags) throws RemoteException;

    void onPluginRemoved(String pluginId) throws RemoteException;

    void onPlatformStateChanged(boolean available, boolean remoteAuto, String platformId, String ticket)
            throws RemoteException;

    /**
     * Local side of the interface; the server calls the platform's object directly.
     */
    abstract class Stub extends Binder implements PluginServerBroadcast {
        private static final String DESCRIPTOR = "com.tencent.component.plugin.server.PluginServerBroadcast";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
