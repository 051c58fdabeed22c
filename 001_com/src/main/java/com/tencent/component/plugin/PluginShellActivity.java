package com.tencent.component.plugin;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.utils.log.LogUtil;

/**
 * The platform's activity that shows one page (a PluginFragment) of a loaded plugin, with the
 * plugin's class loader and resources. The extras say which platform, plugin and page.
 */
public class PluginShellActivity extends BaseActivity {
    private static final String TAG = "PluginShellActivity";

    static final String EXTRA_PLATFORM_ID = "plugin_shell_platform_id";
    static final String EXTRA_PLUGIN_ID = "plugin_shell_plugin_id";
    static final String EXTRA_FRAGMENT_CLASS = "plugin_shell_fragment_class";
    static final String EXTRA_FRAGMENT_ARGUMENTS = "plugin_shell_fragment_arguments";

    private Plugin plugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PluginManager manager = PluginManager.getManager(getIntent().getStringExtra(EXTRA_PLATFORM_ID));
        plugin = manager != null ? manager.getLoadedPlugin(getIntent().getStringExtra(EXTRA_PLUGIN_ID)) : null;
        // The page is made anew from the extras: a saved one could not be restored without the
        // plugin's class loader.
        super.onCreate(null);
        if (plugin == null) {
            LogUtil.w(TAG, "plugin of the page is not loaded");
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        try {
            Fragment page = (Fragment) plugin.getContext().getClassLoader()
                    .loadClass(getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS)).newInstance();
            page.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commit();
        } catch (Exception e) {
            LogUtil.e(TAG, "fail to show the plugin page", e);
            finish();
        }
    }

    @Override
    public Resources getResources() {
        return plugin != null ? plugin.getContext().getResources() : super.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return plugin != null ? plugin.getContext().getAssets() : super.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return plugin != null ? plugin.getContext().getClassLoader() : super.getClassLoader();
    }
}
