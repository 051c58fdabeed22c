/*
 * Gives one plugin-wide manager that forwards floating panel operations to a FloatViewStack and
 * then tells registered listeners about them. Panel reports (create, start, hide, finish) update
 * the stack first and then go out to FloatViewLifecycleCallbacks. Moves to the front or back
 * update the stack first and then go out to FloatViewTaskLifecycleCallbacks.
 * initDefaultPluginViewManager must run before getDefaultViewManager returns anything but null.
 * Each listener list is guarded by its own monitor and copied to an array before dispatch, so
 * callbacks run outside the lock.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqgamemi.plugin.QmiPlugin;
import com.tencent.qqgamemi.plugin.ui.IFloatViewManager;

import java.util.ArrayList;

/**
 * 悬浮窗口管理类.采用单例模式.可在Plugin子类中（继承SupportPlugin）.
 */
public class FloatViewManager implements IFloatViewManager {

    //存储界面
    private FloatViewStack mViewStack;

    // default viewManager
    private static FloatViewManager sDefaultViewManager;

    // context
    private Context mContext;

    /**
     * Listeners for per-panel events. All access synchronizes on this list, and dispatch walks a
     * copied array, so a listener may register or unregister during a callback without a
     * ConcurrentModificationException.
     */
    private final ArrayList<QmiPlugin.FloatViewLifecycleCallbacks> mFloatViewLifecycleCallbacks 
            = new ArrayList<QmiPlugin.FloatViewLifecycleCallbacks>();
    
    /**
     * Listeners for whole-stack moves to the front or back, guarded the same way as the per-panel
     * listener list.
     */
    private final ArrayList<QmiPlugin.FloatViewTaskLifecycleCallbacks> mTaskLifecycleCallbacks 
            = new ArrayList<QmiPlugin.FloatViewTaskLifecycleCallbacks>();

    private FloatViewManager() {
    }

    /**
     * The stack gets the fixed value 1 and the plugin id; the host context is kept so panel
     * launches can be given it later.
     */
    private FloatViewManager(Context hostContext, String pluginId) {
        mViewStack = new FloatViewStack(1, pluginId);
        mContext = hostContext;
    }

    /**
     * 依次关闭整个悬浮窗口列表中的FloatPanel
     */
    public void finishAllFloatPanels() {
        mViewStack.finishAllFloatPanels();
    }

    /* =============================== for Plugin ================================ */

    /**
     * 将当前插件的最上层悬浮窗口置于屏幕最上方.
     */
    @Override
    public void broughtToFront() {
        // The stack is reordered before task listeners are called, so a listener that asks isFront
        // or the panel counts reads the stack after the move.
        mViewStack.broughtToFront();
        dispatchTaskBroughtToFront();
    }

    /**
     * 将本插件当前所有悬浮界面移到后台.
     * 
     */
    @Override
    public void moveTaskToBack() {
       // Same order as broughtToFront: the stack moves to the back first, then onMoveTaskToBack is
       // sent to task listeners.
       mViewStack.moveToBack();
       dispatchTaskMoveToBack();
    }

    /**
     * 启动悬浮窗口（FloatPanel）
     */
    @Override
    public void startFloatPanel(FloatPanel caller, FloatViewIntent intent) {
        // Callers pass only the calling panel and intent; the host context saved at init is added
        // here.
        mViewStack.startFloatPanel(mContext, caller, intent);
    }

    /**
     * 启动悬浮窗口（FloatPanel），并在返回的时候将特定的数据交给调用的悬浮窗口.
     * 
     * @param caller 调用的FloatPanel对象引用.
     * @param intent 要进入的悬浮窗口的FloatViewIntent对象引用.
     * @param requestCode 请求码，当该FloatPanel有多个跳转界面的时候可以唯一标识它
     */
    @Override
    public void startFloatPanelForResult(FloatPanel caller, FloatViewIntent intent,
            int requestCode) {
        // The requestCode goes to the stack with the caller; reportPanelFinish later hands a
        // resultCode and Intent to the same stack.
        mViewStack.startFloatPanelForResult(mContext, caller, intent, requestCode);
    }

    /**
     * Package-private reporting hooks. Each one updates the stack record before telling listeners,
     * so a listener that calls getFloatViewSize sees a count that already includes the change.
     */
    void reportPanelCreate(FloatPanel panel) {
            mViewStack.reportPanelCreate(panel);
            dispatchFloatViewCreate(panel);
    }

    void reportPanelStart(FloatPanel panel) {
        mViewStack.reportPanelStart(panel);
        dispatchFloatViewStart(panel);
    }
    
    /**
     * Finishing a panel reaches listeners as onFloatViewDestroyed; resultCode and resultData go
     * only to the stack.
     */
    void reportPanelFinish(FloatPanel floatPanel, int resultCode, Intent resultData) {
        mViewStack.reportPanelFinish(floatPanel, resultCode, resultData);
        dispatchFloatViewDestroy(floatPanel);
    }

    /**
     * Hiding is recorded on the stack as a stop, with hideCurrentFloatView passed through;
     * listeners get onFloatViewStopped whatever that flag is.
     */
    void reportPanelHide(FloatPanel panel, boolean hideCurrentFloatView) {
        mViewStack.reportPanelStop(panel, hideCurrentFloatView);
        dispatchFloatViewStop(panel);
    }

    // ============================ for GamePlugin callback ========================

    /**
     * Register a callback interface for accessing the FloatPanel lifecycle.
     * 
     * @param listener callback interface.
     */
    public void registerFloatViewLifecycleCallbacks(QmiPlugin.FloatViewLifecycleCallbacks listener) {
        // Duplicates are not checked. Registering a listener twice adds it twice, and it is then
        // called twice per event; unregister removes only one occurrence.
        synchronized (mFloatViewLifecycleCallbacks) {
            mFloatViewLifecycleCallbacks.add(listener);
        }
    }

    /**
     * Remove a previously installed FloatPanel lifecycle callback.
     * 
     * @param listener callback interface.
     */
    public void unregisterFloatViewLifecycleCallbacks(QmiPlugin.FloatViewLifecycleCallbacks listener) {
        synchronized (mFloatViewLifecycleCallbacks) {
            mFloatViewLifecycleCallbacks.remove(listener);
        }
    }

    // dispatch event for FloatView...
    private void dispatchFloatViewCreate(FloatPanel floatPanel) {
        // A null array means no listener is registered, so nothing is dispatched.
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i])
                        .onFLoatViewCreated(floatPanel);
            }
        }
    }
    private void dispatchFloatViewStart(FloatPanel floatPanel) {
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i])
                        .onFloatViewStarted(floatPanel);
            }
        }
    }
    private void dispatchFloatViewStop(FloatPanel floatPanel) {
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i])
                        .onFloatViewStopped(floatPanel);
            }
        }
    }
    private void dispatchFloatViewDestroy(FloatPanel floatPanel) {
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i])
                        .onFloatViewDestroyed(floatPanel);
            }
        }
    }
    /**
     * Returns null rather than an empty array when the list is empty, which is why every
     * dispatcher checks for null. The copy is taken under the lock, so a listener removed after
     * this point still gets the event being dispatched.
     */
    private Object[] collectFloatViewLifecycleCallbacks() {
        Object[] callbacks = null;
        synchronized (mFloatViewLifecycleCallbacks) {
            if (mFloatViewLifecycleCallbacks.size() > 0) {
                callbacks = mFloatViewLifecycleCallbacks.toArray();
            }
        }
        return callbacks;
    }
    

    /**
     * Register a callback to be invoked when the FloatPanel stack changes
     * state.
     * 
     * @param listener callback interface.
     */
    public void registerFloatViewTaskLifecycleCallbacks(QmiPlugin.FloatViewTaskLifecycleCallbacks listener) {
        // Same rules as the panel listeners: added without a duplicate check, and removed one
        // occurrence at a time.
        synchronized (mTaskLifecycleCallbacks) {
            mTaskLifecycleCallbacks.add(listener);
        }
    }


    /**
     * Remove a previously installed task lifecycle callback.
     * 
     * @see #registerFloatViewTaskLifecycleCallbacks(QmiPlugin.FloatViewTaskLifecycleCallbacks)
     */
    public void unregisterFloatViewTaskLifecycleCallbacks(
            QmiPlugin.FloatViewTaskLifecycleCallbacks listener) {
        synchronized (mTaskLifecycleCallbacks) {
            mTaskLifecycleCallbacks.remove(listener);
        }
    }

    private void dispatchTaskMoveToBack() {
        // Uses the same copy-then-iterate pattern as the panel dispatchers, on the task listener
        // list.
        Object[] callbacks = collectTaskLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewTaskLifecycleCallbacks) callbacks[i])
                        .onMoveTaskToBack();
            }
        }
    }
    private void dispatchTaskBroughtToFront() {
        Object[] callbacks = collectTaskLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewTaskLifecycleCallbacks) callbacks[i])
                        .onBroughtTaskToFront();
            }
        }
    }
    private Object[] collectTaskLifecycleCallbacks() {
        Object[] callbacks = null;
        synchronized (mTaskLifecycleCallbacks) {
            if (mTaskLifecycleCallbacks.size() > 0) {
                callbacks = mTaskLifecycleCallbacks.toArray();
            }
        }
        return callbacks;
    }
    
    // ============================ init ================================

    static void initDefaultPluginViewManager(Context context, String pluginId) {
        // Only the first call creates the instance; later calls with another context or pluginId
        // leave the existing manager unchanged.
        if (sDefaultViewManager == null) {
            synchronized (FloatViewManager.class) {
                if (sDefaultViewManager == null) {
                    sDefaultViewManager = new FloatViewManager(context,pluginId);
                }
            }
        }
    }

    // including visible window and invisible window!
    @Override
    public int getFloatViewSize() {
        // Counts every record the stack holds, hidden panels included, unlike
        // getVisibleFloatViewSize.
        return mViewStack.getRecordSize();
    }

    /**
     * 返回属性<code>sDefaultViewManager</code>
     * 
     * @return sDefaultViewManager
     */
    static FloatViewManager getDefaultViewManager() {
        // Null until initDefaultPluginViewManager has been called.
        return sDefaultViewManager;
    }

    public int getVisibleFloatViewSize() {
        return mViewStack.getVisibleFloatViewSize();
    }

    public boolean isFront() {
        return mViewStack.isFront();
    }

    @Override
    public void finishAllFloatViews() {
        // Interface entry point that forwards to finishAllFloatPanels.
        finishAllFloatPanels();
    }
    
}
