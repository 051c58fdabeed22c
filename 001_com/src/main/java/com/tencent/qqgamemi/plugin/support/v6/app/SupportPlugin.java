/*
 * Ties a plugin's lifecycle to the float panel manager its panels share. onCreate sets up the
 * default manager under this plugin's id and keeps a reference to it. Background, stop and
 * game-resume events then send the panel task back, close all panels or bring them forward.
 * Callback registration passes straight through to the same manager.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import com.tencent.qqgamemi.plugin.QmiPlugin;
import com.tencent.qqgamemi.plugin.ui.IFloatViewManager;

public class SupportPlugin extends QmiPlugin {

    /**
     * Null until onCreate runs, so every other method here needs onCreate to have been called
     * first.
     */
    private FloatViewManager mFloatViewManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager must be initialized with the context and plugin id before
        // getDefaultViewManager can return it.
        FloatViewManager.initDefaultPluginViewManager(getContext(), myPluginInfo().pluginId);
        mFloatViewManager = FloatViewManager.getDefaultViewManager();
    }

    @Override
    public void onEnterBackground() {
        super.onEnterBackground();
        mFloatViewManager.moveTaskToBack();
    }

    @Override
    public void onStop() {
        super.onStop();
        mFloatViewManager.finishAllFloatPanels();
    }

    /**
     * Unlike the other lifecycle overrides here, this one does not call super before bringing the
     * panels to the front.
     */
    @Override
    protected void onGameResume(String gamePackageName) {
        mFloatViewManager.broughtToFront();
    }

    /**
     * 获取当前插件的浮动界面管理器
     *
     * @return 浮动界面管理器
     */
    public FloatViewManager getFloatViewManager() {
        return mFloatViewManager;
    }

    @Override
    public void registerFloatViewLifecycleCallbacks(FloatViewLifecycleCallbacks callback) {
        mFloatViewManager.registerFloatViewLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterFloatViewLifecycleCallbacks(FloatViewLifecycleCallbacks callback) {
        mFloatViewManager.unregisterFloatViewLifecycleCallbacks(callback);
    }

    @Override
    public void registerFloatViewTaskLifecycleCallbacks(FloatViewTaskLifecycleCallbacks callback) {
        mFloatViewManager.registerFloatViewTaskLifecycleCallbacks(callback);
    }

    @Override
    public void unregisterFloatViewTaskLifecycleCallbacks(FloatViewTaskLifecycleCallbacks callback) {
        mFloatViewManager.unregisterFloatViewTaskLifecycleCallbacks(callback);
    }

    /**
     * Returns the same object as getFloatViewManager, typed as the interface.
     */
    @Override
    public IFloatViewManager getPluginFloatViewManager(){
        return mFloatViewManager;
    }
}
