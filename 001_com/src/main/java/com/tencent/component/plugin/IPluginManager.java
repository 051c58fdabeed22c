package com.tencent.component.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.component.plugin.server.PluginServerBroadcast;

import java.util.List;

/**
 * Binder interface of the plugin server, as the platforms' plugin managers see it.
 */
public interface IPluginManager extends IInterface {

    /**
     * Registers a platform; the server then tells it of plugin changes through broadcast.
     */
    void sayHello(PluginPlatformConfig config, PluginServerBroadcast broadcast) throws RemoteException;

    /**
     * The plugins installed for the platform.
     */
    List<PluginInfo> getPluginInfos(String platformId) throws RemoteException;

    void enablePlugin(String platformId, String pluginId) throws RemoteException;

    void disablePlugin(String platformId, String pluginId) throws RemoteException;

    /**
     * Local side of the interface. The server lives in the platform's process, so its object is
     * handed over as it is.
     */
    abstract class Stub extends Binder implements IPluginManager {
        private static final String DESCRIPTOR = "com.tencent.component.plugin.IPluginManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
