/*
 * Holds the bookkeeping for one floating panel inside a FloatViewStack: the panel, its start
 * intent, its class name, its request code and a weak link to the record that expects its result.
 * It also runs a small state machine over ViewState. The set*State methods update the state and
 * dispatch the matching panel callback, mostly skipping calls that would repeat the current state.
 * The make* methods only ask the panel to show, hide or finish.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 浮窗记录
 * 每一个FloatPanel对应一个FloatViewRecord
 */
class FloatViewRecord{

    /**
     * 浮窗功能类 
     */
    final FloatPanel panel;
    /**
     * 启动的Intent
     */
    final Intent intent;
    /**
     * 全类名 
     */
    String className;
    /**
     * requestCode 
     */
    int requestCode;
    /**
     * 获取结果的浮窗 
     */
    WeakReference<FloatViewRecord> resultToReference;
    /**
     * 浮窗当前状态
     */
    ViewState viewState;
    /**
     * 浮窗上一个状态
     */
    ViewState lastViewState;
    /**
     * 所属堆栈 
     */
    FloatViewStack task;
    
    /**
     * Every record starts in INITIALIZING. The intent is read from the panel here, so the panel's
     * intent must be set before the record is built, as startStandardFloatPanel does.
     */
    FloatViewRecord(FloatPanel _panel,FloatViewRecord _resultTo,int _requestCode,FloatViewStack _task){
        this.panel = _panel;
        this.intent = panel.getIntent();
        setResultTo(_resultTo);
        setRequestCode(_requestCode);
        this.viewState = ViewState.INITIALIZING;
        this.className = _panel.getClass().getName();
        setTask(_task);
    }
    
    /**
     * 设置结果回调 
     */
    void setResultTo(FloatViewRecord _resultTo){
        if (_resultTo != null) {
            // The target is held weakly so a pending child does not keep its requester's record
            // alive; a null argument leaves any earlier target unchanged.
            resultToReference = new WeakReference<FloatViewRecord>(_resultTo);
        }
    }
    
    /**
     * 设置request code
     * @param _requestCode
     */
    void setRequestCode(int _requestCode){
        requestCode = _requestCode;
    }
    
    /**
     * 获取结果回调 
     */
    FloatViewRecord getResultTo(){
        // Null when no target was set or when the target record has been garbage collected.
        return resultToReference == null ? null : resultToReference.get();
    }
    
    /**
     * 设置浮窗所属堆栈 
     */
    void setTask(FloatViewStack newTask){
        task = newTask;
    }
    
    /**
     * 浮窗状态设置
     * 该状态由状态机统一进行维护
     * @param newState
     */
    private void setState(ViewState newState){
        // A call with the current state is a no-op, so lastViewState keeps the state before the
        // last real change, which broughtToFront relies on.
        if(viewState == newState){
            return;
        }
        lastViewState = viewState;
        viewState = newState;
    }
    
    /**
     *  当onCreate()函数回调时调用
     */
    void setCreateState(){
        // Only dispatches onCreate; the state stays INITIALIZING until setStartState runs, and
        // each repeated call dispatches again.
        panel.dispatchOnCreate();
    }
    
    /**
     * 当onStart()函数回调时调用
     */
    void setStartState(){
        // This guard keeps onStart from being dispatched twice to an already visible panel.
        if(viewState == ViewState.VISIBLE){
            return;
        }
        setState(ViewState.VISIBLE);
        panel.dispatchOnStart();
    }
    
    /**
     * 设置当前浮窗可见性
     */
    void setViewStateVisible(){
        if(viewState == ViewState.VISIBLE){
            return;
        }
        // Same transition as setStartState, but without dispatching onStart.
        setState(ViewState.VISIBLE);
    }

    /**
     * 设置停止状态
     */
    void setStopState(boolean userhandle){
        // A user hide is skipped only if the record is already HIDE_MANUAL; a manager hide is
        // skipped in either hidden state, so it never turns a user hide into HIDE_MGR.
        if(userhandle){
            if(viewState == ViewState.HIDE_MANUAL){
                return;
            }
        }else{
            if(viewState == ViewState.HIDE_MGR || viewState == ViewState.HIDE_MANUAL){
                return;
            }
        }
        ViewState lastState = viewState;
        setState(userhandle ? ViewState.HIDE_MANUAL : ViewState.HIDE_MGR);
        if(userhandle){
            // Example: from VISIBLE, a manager hide gives HIDE_MGR and one onStop; a later user
            // hide moves to HIDE_MANUAL without a second onStop, since the panel was already
            // stopped.
            if(lastState != ViewState.HIDE_MGR){//前一个状态不是HIDE_MGR时才回调
                panel.dispatchOnStop();
            }
        }else{
            panel.dispatchOnStop();
        }
    }
    /**
     * 执行浮窗的显示操作 
     */
    void makeStart(){
        panel.show();
    }
    
    /**
     * 执行浮窗的隐藏操作
     */
    void makeStop(boolean userhandle){
        panel.hide(userhandle);
    }
    
    /**
     * 执行浮窗被销毁的操作 
     */
    void makeFinish(){
        panel.finish();
    }
    
    /**
     * 当onDestroy()函数即将回调时调用
     */
    void setFinishingState(){
        // Once the record is FINISHING, further calls return early, so onDestroy is dispatched
        // only once through this path.
        if(viewState == ViewState.FINISHING){
            return;
        }        
        setState(ViewState.FINISHING); 
        panel.dispatchOnDestroy();
    }
    
    /**
     * 浮窗状态值定义 
     */
    enum ViewState{
        /**
         * 初始化FloatPanel,尚未调用FloatPanel.onCreate
         */
        INITIALIZING,
        /**
         * 浮窗调用过onStart方法，呈现在当前用户界面上
         */
        VISIBLE,
        /**
         * 浮窗调用过onStop方法，隐藏在用户界面上<br/>
         */
        HIDE_MANUAL,
        /**
         * 浮窗调用过onStop方法，隐藏在用户界面上<br/>
         * 浮窗管理器调用设置的悬浮窗被隐藏在用户界面上
         */
        HIDE_MGR,
        /**
         * 调用过finish(),即将被销毁<br/>
         * 调用onDestroy()方法后,在引用未被回收之前可能仍存在内存中<br/>
         * 不可见的悬浮窗堆栈中<br/>
         */
        FINISHING
    }
}
