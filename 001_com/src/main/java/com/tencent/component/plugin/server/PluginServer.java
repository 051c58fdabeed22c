package com.tencent.component.plugin.server;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.tencent.component.plugin.IPluginManager;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginPlatformConfig;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The plugin server: keeps the installed plugins and the platforms that said hello, and tells each
 * platform of the changes to its plugins. It runs in the platforms' process.
 */
public class PluginServer extends IPluginManager.Stub {
    private static final String TAG = "PluginServer";

    private static volatile PluginServer instance;

    private final LinkedHashMap<String, PluginInfo> plugins = new LinkedHashMap<String, PluginInfo>();

    private final HashMap<String, PluginServerBroadcast> platforms = new HashMap<String, PluginServerBroadcast>();

    public static PluginServer getInstance() {
        if (instance == null) {
            synchronized (PluginServer.class) {
                if (instance == null) {
                    instance = new PluginServer();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void sayHello(PluginPlatformConfig config, PluginServerBroadcast broadcast) {
        platforms.put(config.platformId, broadcast);
        LogUtil.i(TAG, "hello from platform:" + config.platformId + " (version " + config.platformVersion + ")");
    }

    @Override
    public synchronized List<PluginInfo> getPluginInfos(String platformId) {
        ArrayList<PluginInfo> result = new ArrayList<PluginInfo>();
        for (PluginInfo info : plugins.values()) {
            // A plugin that names no platform belongs to all of them.
            if (info.platformId == null || info.platformId.equals(platformId)) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public void enablePlugin(String platformId, String pluginId) throws RemoteException {
        setFlags(platformId, pluginId, true);
    }

    @Override
    public void disablePlugin(String platformId, String pluginId) throws RemoteException {
        setFlags(platformId, pluginId, false);
    }

    private void setFlags(String platformId, String pluginId, boolean enabled) throws RemoteException {
        PluginServerBroadcast broadcast;
        int oldFlags;
        int newFlags;
        synchronized (this) {
            PluginInfo info = plugins.get(pluginId);
            if (info == null) {
                return;
            }
            oldFlags = info.flags;
            newFlags = enabled ? oldFlags | PluginInfo.FLAG_ENABLED : oldFlags & ~PluginInfo.FLAG_ENABLED;
            info.flags = newFlags;
            broadcast = platforms.get(platformId);
        }
        if (broadcast != null && oldFlags != newFlags) {
            broadcast.onPluginFlagsChanged(pluginId, oldFlags, newFlags);
        }
    }

    /**
     * Installs the plugin file at path: its application's meta-data describe the plugin (see the
     * META_ keys of PluginConstant), its version code is the plugin's version.
     */
    public void installPlugin(Context context, String path, boolean keep, String extra) {
        PackageInfo pkg = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        Bundle meta = pkg != null && pkg.applicationInfo != null ? pkg.applicationInfo.metaData : null;
        if (meta == null || meta.getString(PluginConstant.META_PLUGIN_ID) == null) {
            LogUtil.w(TAG, "fail to install plugin file:" + path + " (no plugin description, " + extra + ")");
            return;
        }
        PluginInfo info = new PluginInfo();
        info.pluginId = meta.getString(PluginConstant.META_PLUGIN_ID);
        info.pluginClass = meta.getString(PluginConstant.META_PLUGIN_CLASS);
        info.launcherFragment = meta.getString(PluginConstant.META_PLUGIN_LAUNCHER);
        info.platformId = meta.getString(PluginConstant.META_PLUGIN_PLATFORM);
        info.corePlugin = meta.getBoolean(PluginConstant.META_PLUGIN_CORE);
        info.version = pkg.versionCode;
        info.installPath = path;
        LogUtil.i(TAG, "install plugin file:" + path + " (" + extra + ")");
        installPlugin(info, keep);
    }

    /**
     * Adds or replaces the plugin and tells its platforms.
     */
    public void installPlugin(PluginInfo info, boolean keep) {
        ArrayList<PluginServerBroadcast> receivers = new ArrayList<PluginServerBroadcast>();
        synchronized (this) {
            plugins.put(info.pluginId, info);
            for (String platformId : platforms.keySet()) {
                if (info.platformId == null || info.platformId.equals(platformId)) {
                    receivers.add(platforms.get(platformId));
                }
            }
        }
        for (PluginServerBroadcast broadcast : receivers) {
            try {
                broadcast.onPluginAction(info.pluginId, info.version,
                        keep ? PluginConstant.STATE_INSTALLED_KEEP : PluginConstant.STATE_INSTALLED);
            } catch (RemoteException e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }
    }
}
