/*
 * Serves as the per-plugin entry point for floating panels. initDefaultPluginViewManager builds a
 * single default instance once, and that instance wraps one FloatViewStack and passes start,
 * finish and front/back requests to it. The package-private report methods take a panel's
 * lifecycle step and first update the stack's record, then notify the registered
 * FloatViewLifecycleCallbacks. Moving the stack to the front or back likewise notifies
 * FloatViewTaskLifecycleCallbacks afterwards. Each listener list has its own monitor, and dispatch
 * runs over a snapshot taken under that monitor, so listeners are called without the lock held.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqgamemi.plugin.QmiPlugin;
import com.tencent.qqgamemi.plugin.ui.IFloatViewManager;

import java.util.ArrayList;

/**
 * 悬浮窗管理类
 */
public class FloatViewManager implements IFloatViewManager {
    
	/**
	 * 悬浮窗上下文
	 */
	private Context mContext;
	/**
	 * 悬浮窗任务栈，管理插件进程内的所有悬浮窗
	 */
	private FloatViewStack mViewStack;

	/**
	 * The no-argument constructor leaves both fields null; initDefaultPluginViewManager uses only
	 * the (context, pluginId) constructor.
	 */
	private FloatViewManager(){
	    
	}
	
	/**
	 * 初始化FloatViewManager
	 * @param context
	 * @param pluginId
	 */
	private FloatViewManager(Context context,String pluginId) {
	    // The stack always gets task id 1 and takes the plugin id as its affinity; both appear
	    // only in FloatViewStack.toString, e.g. "#1 A <pluginId>".
	    this.mViewStack = new FloatViewStack(1, pluginId);
		this.mContext = context;
	}

	/**
	 * 激活FloatView堆栈
	 */
	public void broughtToFront() {
		// The stack re-shows panels first, so the task listeners notified next see the panels
		// already asked to show.
		mViewStack.broughtToFront();
		dispatchTaskBroughtToFront();
	}
	/**
	 * 使FloatView堆栈返回到后台
	 */
	public void moveTaskToBack(){
	    // Every record is asked to hide with userhandle false, a manager hide, before task
	    // listeners hear onMoveTaskToBack.
	    mViewStack.moveToBack();
	    dispatchTaskMoveToBack();
	}
	
	/**
	 * 开启指定的FloatPanel
	 * @param caller
	 * @param intent
	 */
	public void startFloatPanel(FloatPanel caller,FloatViewIntent intent){
	    // Uses the default request code -1, so the started panel never delivers a result back to
	    // the caller.
	    mViewStack.startFloatPanel(mContext,caller,intent);
	}
	
	/**
     * 开启指定的FloatPanel等待FloatPanel返回结果
     * @param caller
     * @param intent
     * @param requestCode
     */
	public void startFloatPanelForResult(FloatPanel caller,FloatViewIntent intent,int requestCode){
	    // The context stored at init is used to construct any new panel by reflection; caller is
	    // recorded as the result target only when requestCode is not -1.
	    mViewStack.startFloatPanelForResult(mContext, caller, intent, requestCode);
	}
	
	/**
	 * 移除所有的FloatPanel
	 */
	public void finishAllFloatPanels(){
	    mViewStack.finishAllFloatPanels();
	}
	
	/**
	 * 汇报FloatPanel调用的onCreate方法
	 * @param panel
	 */
	void reportPanelCreate(FloatPanel panel){
        // The stack puts the panel on top if it has no record yet and dispatches its onCreate;
        // listeners are told only after that.
        mViewStack.reportPanelCreate(panel);
        dispatchFloatViewCreate(panel);
	}
	
    void reportPanelStart(FloatPanel panel) {
        // The record moves to VISIBLE and dispatches onStart unless it is already visible;
        // listeners are notified either way.
        mViewStack.reportPanelStart(panel);
        dispatchFloatViewStart(panel);
    }

    void reportPanelFinish(FloatPanel floatPanel, int resultCode, Intent resultData) {
        // The stack removes the record, dispatches onDestroy and may pass resultCode and
        // resultData to the panel that started this one for a result; listeners then get
        // onFloatViewDestroyed.
        mViewStack.reportPanelFinish(floatPanel, resultCode, resultData);
        dispatchFloatViewDestroy(floatPanel);
    }

    void reportPanelHide(FloatPanel panel,boolean userhandle){
	    // userhandle true marks a user hide (HIDE_MANUAL) and false a manager hide (HIDE_MGR);
	    // broughtToFront shows manager-hidden panels again but skips user-hidden ones.
	    mViewStack.reportPanelStop(panel,userhandle);
	    dispatchFloatViewStop(panel);
	}
    
    /**
     * 获取当前堆栈中FloatView记录的个数
     * @return
     */
    public int getFloatViewSize(){
        // Counts every record in the stack, hidden ones included; getVisibleFloatViewSize counts
        // only visible ones.
        return mViewStack.getRecordSize();
    }
    
    /**
     * Every access to this listener list, including taking the dispatch snapshot, holds the list's
     * own monitor.
     */
    private final ArrayList<QmiPlugin.FloatViewLifecycleCallbacks> mFloatViewLifecycleCallbacks = new ArrayList<QmiPlugin.FloatViewLifecycleCallbacks>();
    
    public void registerFloatViewLifecycleCallbacks(QmiPlugin.FloatViewLifecycleCallbacks callback){
        synchronized (mFloatViewLifecycleCallbacks) {
            // Duplicates are not filtered, so a listener registered twice is called twice per
            // event; remove takes out one entry.
            mFloatViewLifecycleCallbacks.add(callback);
        }
    }
    
    public void unregisterFloatViewLifecycleCallbacks(QmiPlugin.FloatViewLifecycleCallbacks callback){
        synchronized (mFloatViewLifecycleCallbacks) {
            mFloatViewLifecycleCallbacks.remove(callback);
        }
    }
    
    private void dispatchFloatViewCreate(final FloatPanel floatPanel){
        // The snapshot is taken under the lock and callbacks run without it, so a listener may
        // register or unregister during dispatch and the change applies from the next event.
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i]).onFLoatViewCreated(floatPanel);
            }
        }
    }
    
    private void dispatchFloatViewStart(final FloatPanel floatPanel){
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i]).onFloatViewStarted(floatPanel);
            }
        }
    }
    
    private void dispatchFloatViewStop(final FloatPanel flatPanel){
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i]).onFloatViewStopped(flatPanel);
            }
        }
    }
    
    private void dispatchFloatViewDestroy(final FloatPanel floatPanel){
        Object[] callbacks = collectFloatViewLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewLifecycleCallbacks) callbacks[i]).onFloatViewDestroyed(floatPanel);
            }
        }
    }
    
    /**
     * Returns null rather than an empty array when no listener is registered, which is why each
     * dispatcher checks for null.
     */
    private Object[] collectFloatViewLifecycleCallbacks(){
        Object[] callbacks = null;
        synchronized (mFloatViewLifecycleCallbacks) {
            if (mFloatViewLifecycleCallbacks.size() > 0) {
                callbacks = mFloatViewLifecycleCallbacks.toArray();
            }
        }
        return callbacks;
    }
	
    /**
     * Task-level listeners have their own list and monitor and are handled the same way as the
     * panel listeners.
     */
    private final ArrayList<QmiPlugin.FloatViewTaskLifecycleCallbacks> mTaskLifecycleCallbacks = new ArrayList<QmiPlugin.FloatViewTaskLifecycleCallbacks>();
    
    public void registerFloatViewTaskLifecycleCallbacks(QmiPlugin.FloatViewTaskLifecycleCallbacks callback){
        synchronized (mTaskLifecycleCallbacks) {
            mTaskLifecycleCallbacks.add(callback);
        }
    }
    
    public void unregisterFloatViewTaskLifecycleCallbacks(QmiPlugin.FloatViewTaskLifecycleCallbacks callback){
        synchronized (mTaskLifecycleCallbacks) {
            mTaskLifecycleCallbacks.remove(callback);
        }
    }
    
    private void dispatchTaskMoveToBack(){
        Object[] callbacks = collectTaskLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewTaskLifecycleCallbacks) callbacks[i]).onMoveTaskToBack();
            }
        }
    }
    
    private void dispatchTaskBroughtToFront(){
        Object[] callbacks = collectTaskLifecycleCallbacks();
        if (callbacks != null) {
            for (int i = 0; i < callbacks.length; i++) {
                ((QmiPlugin.FloatViewTaskLifecycleCallbacks) callbacks[i]).onBroughtTaskToFront();
            }
        }
    }
    
    private Object[] collectTaskLifecycleCallbacks(){
        Object[] callbacks = null;
        synchronized (mTaskLifecycleCallbacks) {
            if (mTaskLifecycleCallbacks.size() > 0) {
                callbacks = mTaskLifecycleCallbacks.toArray();
            }
        }
        return callbacks;
    }
    
    // ////////////////////////////STATIC////////////////////////////
    private static FloatViewManager sDefaultViewManager;
    
    /**
     * Double-checked creation means only the first call builds the instance; later calls with
     * another context or plugin id have no effect.
     */
    public static void initDefaultPluginViewManager(Context context, String pluginId) {
        if (sDefaultViewManager == null) {
            synchronized (FloatViewManager.class) {
                if (sDefaultViewManager == null) {
                    sDefaultViewManager = new FloatViewManager(context, pluginId);
                }
            }
        }
    }

    /**
     * Returns null until initDefaultPluginViewManager has run.
     */
    static FloatViewManager getDefaultViewManager(){
        return sDefaultViewManager;
    }

    public int getVisibleFloatViewSize() {
        return mViewStack.getVisibleFloatViewSize();
    }


    /**
     * True when at least one record is VISIBLE; records hidden by the user or by the manager do
     * not count.
     */
    public boolean isFront() {
        return mViewStack.isFront();
    }
    
    /**
     * Same as finishAllFloatPanels: every record is finished and the stack is cleared.
     */
    public void finishAllFloatViews() {
        finishAllFloatPanels();
    }
}
