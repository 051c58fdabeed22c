package com.tencent.qqgamemi.plugin;

import com.tencent.component.plugin.Plugin;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatPanel;
import com.tencent.qqgamemi.plugin.ui.IFloatViewManager;

/**
 * Base of a QMi plugin: a plugin of the QMi platform, told by QMi when the game goes to the
 * background or comes back, and able to show float panels.
 */
public class QmiPlugin extends Plugin {

    private final PluginUndealCountManager undealCountManager = new PluginUndealCountManager();

    /**
     * The info QMi loaded this plugin from.
     */
    public final PluginInfo myPluginInfo() {
        return getPluginInfo();
    }

    /**
     * Called when the game leaves the foreground.
     */
    public void onEnterBackground() {
    }

    /**
     * Called when the game gamePackageName comes back to the foreground.
     */
    protected void onGameResume(String gamePackageName) {
    }

    public void registerFloatViewLifecycleCallbacks(FloatViewLifecycleCallbacks callback) {
    }

    public void unregisterFloatViewLifecycleCallbacks(FloatViewLifecycleCallbacks callback) {
    }

    public void registerFloatViewTaskLifecycleCallbacks(FloatViewTaskLifecycleCallbacks callback) {
    }

    public void unregisterFloatViewTaskLifecycleCallbacks(FloatViewTaskLifecycleCallbacks callback) {
    }

    /**
     * The plugin's float view manager; none for a plugin without float panels.
     */
    public IFloatViewManager getPluginFloatViewManager() {
        return null;
    }

    /**
     * The plugin's undealt count, shown by QMi on the plugin's entry.
     */
    public PluginUndealCountManager getPluginUndealCountManager() {
        return undealCountManager;
    }

    /**
     * Hears the float panels of the plugin being created, shown, hidden and destroyed.
     */
    public interface FloatViewLifecycleCallbacks {
        void onFLoatViewCreated(FloatPanel panel);

        void onFloatViewStarted(FloatPanel panel);

        void onFloatViewStopped(FloatPanel panel);

        void onFloatViewDestroyed(FloatPanel panel);
    }

    /**
     * Hears the plugin's stack of float panels going to the back and coming to the front.
     */
    public interface FloatViewTaskLifecycleCallbacks {
        void onMoveTaskToBack();

        void onBroughtTaskToFront();
    }
}
