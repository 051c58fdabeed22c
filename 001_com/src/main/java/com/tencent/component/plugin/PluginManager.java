package com.tencent.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.plugin.server.PluginConstant;
import com.tencent.component.plugin.server.PluginServer;
import com.tencent.component.utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import dalvik.system.DexClassLoader;

/**
 * A platform's plugin manager, one per platform id. It says hello to the plugin server, keeps the
 * platform's plugin list, loads plugins and hands them starts and commands. Work that talks to the
 * server or loads plugins runs in order on one background thread; plugin lifecycle calls run on the
 * main thread.
 */
public class PluginManager {
    private static final String TAG = "PluginManager";

    private static final long CORE_PLUGIN_START_TIMEOUT = 10000;

    private static final HashMap<String, PluginManager> instances = new HashMap<String, PluginManager>();

    final Context context;

    final String platformId;

    final PluginPlatformConfig platformConfig;

    final ServerBroadcastReceiver serverBroadcast = new ServerBroadcastReceiver(this);

    volatile boolean helloSuccess;

    volatile boolean helloFinished;

    private final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final HashMap<String, PluginInfo> pluginInfos = new HashMap<String, PluginInfo>();

    private final HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();

    private final ArrayList<PluginListener> listeners = new ArrayList<PluginListener>();

    private PluginManager(Context context, PluginPlatformConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.platformConfig = config;
        this.platformId = config.platformId;
        sayHello();
    }

    /**
     * The manager of the config's platform; the first call for a platform creates it with that
     * config.
     */
    @PluginApi
    public static PluginManager getInstance(Context context, PluginPlatformConfig config) {
        synchronized (instances) {
            PluginManager manager = instances.get(config.platformId);
            if (manager == null) {
                manager = new PluginManager(context, config);
                instances.put(config.platformId, manager);
            }
            return manager;
        }
    }

    /**
     * The manager of the platform, or null when none was created in this process.
     */
    static PluginManager getManager(String platformId) {
        synchronized (instances) {
            return instances.get(platformId);
        }
    }

    private void sayHello() {
        addToBgExecutor(new SayHelloTask(this));
        addToBgExecutor(new SayHelloFinishedTask(this));
    }

    IPluginManager getPluginManagerBinder() {
        return PluginServer.getInstance();
    }

    File getPluginDir(Context context) {
        File dir = new File(context.getFilesDir(), "plugins");
        dir.mkdirs();
        return dir;
    }

    void addToBgExecutor(Runnable runnable) {
        bgExecutor.execute(runnable);
    }

    @PluginApi
    public void addPluginListener(final PluginListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        // Queued after the hello tasks: a listener added once the hello has finished hears the list it missed.
        addToBgExecutor(new Runnable() {
            @Override
            public void run() {
                if (helloSuccess) {
                    ArrayList<PluginInfo> list;
                    synchronized (pluginInfos) {
                        list = new ArrayList<PluginInfo>(pluginInfos.values());
                    }
                    listener.onPluginListChanged(list);
                }
            }
        });
    }

    /**
     * Starts the plugin (loading it first if needed); intent may name a page of the plugin to
     * open.
     */
    @PluginApi
    public void startPlugin(final String pluginId, final Intent intent) {
        getPluginInfo(pluginId, new GetPluginInfoCallback() {
            @Override
            public void onGetPluginInfo(PluginInfo info) {
                if (info == null || !info.isEnabled()) {
                    LogUtil.w(TAG, "fail to start plugin:" + pluginId + " (not installed or disabled)");
                    return;
                }
                new StartPluginRunnable(PluginManager.this, info, intent).run();
            }
        });
    }

    /**
     * Hands the command and its data to the plugin's commander, loading the plugin if needed.
     */
    @PluginApi
    public void writeCommandToPlugin(final String pluginId, final String command, final Object data) {
        getPluginInfo(pluginId, new GetPluginInfoCallback() {
            @Override
            public void onGetPluginInfo(PluginInfo info) {
                Plugin plugin = info != null && info.isEnabled() ? getPlugin(info) : null;
                PluginCommander commander = plugin != null ? plugin.getPluginCommander() : null;
                if (commander == null) {
                    LogUtil.w(TAG, "fail to write command " + command + " to plugin:" + pluginId);
                    return;
                }
                commander.write(command, data);
            }
        });
    }

    /**
     * Reads data of the kind command from the loaded plugin; the answer reaches callback.
     */
    @PluginApi
    public void readDataFromPlugin(String pluginId, String command, Object data, Object extra,
            PluginCommander.ReadDataCallback callback) {
        loadPluginInfo(pluginId, new ReadDataLoadCallback(this, command, data, extra, callback, pluginId));
    }

    /**
     * Gives the platform's info of the plugin, as of the last hello, to callback on the background
     * thread; null when the platform has no such plugin.
     */
    void getPluginInfo(final String pluginId, final GetPluginInfoCallback callback) {
        addToBgExecutor(new Runnable() {
            @Override
            public void run() {
                PluginInfo info;
                synchronized (pluginInfos) {
                    info = pluginInfos.get(pluginId);
                }
                callback.onGetPluginInfo(info);
            }
        });
    }

    /**
     * Asks the server for the plugin's info and gives it to callback on the background thread.
     */
    void loadPluginInfo(final String pluginId, final LoadPluginInfoCallback callback) {
        addToBgExecutor(new Code() {
            @Override
            public void execute() throws RemoteException {
                PluginInfo found = null;
                IPluginManager binder = getPluginManagerBinder();
                if (binder != null) {
                    for (PluginInfo info : binder.getPluginInfos(platformId)) {
                        if (info.pluginId.equals(pluginId)) {
                            found = info;
                        }
                    }
                }
                callback.onLoadPluginInfo(found);
            }
        });
    }

    Plugin getPlugin(PluginInfo info) {
        return getPlugin(info, true);
    }

    /**
     * The plugin's loaded instance; with load, a plugin not loaded yet is loaded and created.
     */
    Plugin getPlugin(PluginInfo info, boolean load) {
        synchronized (plugins) {
            Plugin plugin = plugins.get(info.pluginId);
            if (plugin != null || !load) {
                return plugin;
            }
            plugin = loadPlugin(info);
            if (plugin == null) {
                return null;
            }
            plugins.put(info.pluginId, plugin);
            // Later lifecycle calls are posted to the main thread too, so they follow onCreate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                plugin.performCreate();
            } else {
                mainHandler.post(new PerformCreateRunnable(this, plugin));
            }
            return plugin;
        }
    }

    /**
     * The plugin's instance if it is loaded, else null.
     */
    Plugin getLoadedPlugin(String pluginId) {
        synchronized (plugins) {
            return plugins.get(pluginId);
        }
    }

    private Plugin loadPlugin(PluginInfo info) {
        try {
            ClassLoader parent = PluginManager.class.getClassLoader();
            ClassLoader loader = parent;
            if (info.installPath != null) {
                File dexDir = new File(getPluginDir(context), "dex");
                dexDir.mkdirs();
                loader = new DexClassLoader(info.installPath, dexDir.getAbsolutePath(), null, parent);
            }
            Plugin plugin = (Plugin) loader.loadClass(info.pluginClass).newInstance();
            plugin.attach(this, info, new PluginContextWrapper(context, plugin, loader, info.installPath));
            PluginReporter.report(info.pluginId, "load", true);
            return plugin;
        } catch (Throwable e) {
            LogUtil.e(TAG, "fail to load plugin:" + info, e);
            PluginReporter.report(info.pluginId, "load", false);
            return null;
        }
    }

    /**
     * Unloads the plugin: it is stopped and its next use loads it anew.
     */
    private void unloadPlugin(String pluginId) {
        Plugin plugin;
        synchronized (plugins) {
            plugin = plugins.remove(pluginId);
        }
        if (plugin != null) {
            plugin.stop();
        }
    }

    void autoStartCorePlugins(List<PluginInfo> infos) {
        if (infos == null) {
            return;
        }
        ArrayList<PluginInfo> cores = new ArrayList<PluginInfo>();
        for (PluginInfo info : infos) {
            if (info.corePlugin && info.isEnabled()) {
                cores.add(info);
            }
        }
        CountDownLatch latch = new CountDownLatch(cores.size());
        for (PluginInfo info : cores) {
            new Thread(new AutoStartCorePluginRunnable(this, info, latch), "core-plugin-" + info.pluginId).start();
        }
        try {
            latch.await(CORE_PLUGIN_START_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.w(TAG, "interrupted while starting core plugins");
        }
    }

    void refreshPlugins(List<PluginInfo> infos) {
        synchronized (pluginInfos) {
            pluginInfos.clear();
            if (infos != null) {
                for (PluginInfo info : infos) {
                    pluginInfos.put(info.pluginId, info);
                }
            }
        }
    }

    /**
     * A loaded plugin whose installed version changed is unloaded, so its next use loads the new
     * one.
     */
    void checkPluginUpdates(List<PluginInfo> infos) {
        if (infos == null) {
            return;
        }
        for (PluginInfo info : infos) {
            Plugin plugin;
            synchronized (plugins) {
                plugin = plugins.get(info.pluginId);
            }
            if (plugin != null && plugin.getPluginInfo().version != info.version) {
                unloadPlugin(info.pluginId);
            }
        }
    }

    void dispatchPluginList(List<PluginInfo> infos) {
        ArrayList<PluginListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<PluginListener>(listeners);
        }
        List<PluginInfo> list = infos != null ? infos : new ArrayList<PluginInfo>();
        for (PluginListener listener : copy) {
            listener.onPluginListChanged(list);
        }
    }

    void onSayHelloFinished() {
        LogUtil.d(TAG, "platform " + platformId + " has " + pluginInfos.size() + " plugins");
    }

    void handleServerStart() {
        sayHello();
    }

    void handleServerStop() {
        helloSuccess = false;
        helloFinished = false;
    }

    void handlePluginAction(String pluginId, int version, int state) {
        List<PluginInfo> infos = null;
        try {
            IPluginManager binder = getPluginManagerBinder();
            if (binder != null) {
                infos = binder.getPluginInfos(platformId);
            }
        } catch (RemoteException e) {
            LogUtil.e(TAG, e.getMessage(), e);
            return;
        }
        refreshPlugins(infos);
        if (state == PluginConstant.STATE_INSTALLED) {
            checkPluginUpdates(infos);
        }
        dispatchPluginList(infos);
        LogUtil.i(TAG, "plugin action:" + pluginId + " version " + version + " state " + state);
    }

    void handlePluginDisabled(String pluginId) {
        unloadPlugin(pluginId);
    }

    void handlePluginFlagsChanged(String pluginId, int oldFlags, int newFlags) {
        synchronized (pluginInfos) {
            PluginInfo info = pluginInfos.get(pluginId);
            if (info != null) {
                info.flags = newFlags;
            }
        }
    }

    void remove(String pluginId) {
        unloadPlugin(pluginId);
        synchronized (pluginInfos) {
            pluginInfos.remove(pluginId);
        }
    }

    void handlePlatformStateChanged(boolean available, boolean remoteAuto, String platformId, String ticket) {
        LogUtil.i(TAG, "platform " + platformId + " state changed (available:" + available
                + " remoteAuto:" + remoteAuto + ")");
    }

    /**
     * Work on the plugin server, run on the background thread; a RemoteException ends it and is
     * logged.
     */
    abstract class Code implements Runnable {

        public abstract void execute() throws RemoteException;

        @Override
        public final void run() {
            try {
                execute();
            } catch (RemoteException e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }
    }

    interface GetPluginInfoCallback {
        void onGetPluginInfo(PluginInfo pluginInfo);
    }

    interface LoadPluginInfoCallback {
        void onLoadPluginInfo(PluginInfo pluginInfo);
    }

    /**
     * Hears the platform's plugin list whenever it is fetched or changes.
     */
    @PluginApi
    public interface PluginListener {
        @PluginApi
        void onPluginListChanged(List<PluginInfo> plugins);
    }
}
