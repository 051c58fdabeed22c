package com.tencent.component.plugin;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.utils.log.LogUtil;

/**
 * A plugin's context: the host's context with the plugin's class loader, and the resources of the
 * plugin file when the plugin has one.
 */
public class PluginContextWrapper extends ContextWrapper {

    private final Plugin plugin;

    private final ClassLoader classLoader;

    private final Resources resources;

    private Resources.Theme theme;

    private LayoutInflater inflater;

    PluginContextWrapper(Context base, Plugin plugin, ClassLoader classLoader, String pluginPath) {
        super(base);
        this.plugin = plugin;
        this.classLoader = classLoader;
        this.resources = pluginPath != null ? loadResources(base, pluginPath) : null;
    }

    private static Resources loadResources(Context base, String pluginPath) {
        try {
            AssetManager assets = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, pluginPath);
            Resources host = base.getResources();
            return new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
        } catch (Throwable e) {
            LogUtil.e("PluginContextWrapper", "fail to load resources of " + pluginPath, e);
            return null;
        }
    }

    /**
     * The host context for views of the host shown inside a plugin, so that they find the host's
     * resources: a plugin's context and the shell activity showing a plugin's page (both with the
     * plugin's resources) give the host's; any other context is returned as it is.
     */
    @PluginApi
    public static Context wrap(Context context) {
        if (context instanceof PluginContextWrapper) {
            return ((PluginContextWrapper) context).getBaseContext();
        }
        if (context instanceof PluginShellActivity) {
            return context.getApplicationContext();
        }
        return context;
    }

    @PluginApi
    public Plugin getPlugin() {
        return plugin;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public Resources getResources() {
        return resources != null ? resources : super.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return resources != null ? resources.getAssets() : super.getAssets();
    }

    @Override
    public Resources.Theme getTheme() {
        // Views read their attributes through the theme's resources, so the plugin's views need a
        // theme of the plugin's resources (the host's theme carries over its framework part).
        if (resources == null) {
            return super.getTheme();
        }
        if (theme == null) {
            theme = resources.newTheme();
            theme.setTo(getBaseContext().getTheme());
        }
        return theme;
    }

    @Override
    public Object getSystemService(String name) {
        // Views inflated here must see this context, with the plugin's resources.
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }
}
