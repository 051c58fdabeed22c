/*
 * Keeps the ordered list of FloatViewRecords for one plugin, with index 0 as the top, and
 * launches, hides, re-shows and finishes panels over it. New panels are created by reflection from
 * the class name in a FloatViewIntent and placed by one of three launch modes (standard, single
 * top, single task). Records are then added, updated or removed as panels report create, start,
 * stop and destroy. A ReentrantReadWriteLock guards the list, and because it is reentrant, helpers
 * that take the read lock can run while the write lock is held. When a panel started for a result
 * finishes, its result code and data go to the panel that started it, if that panel is still live.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewRecord.ViewState;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 悬浮窗任务栈，用来描述插件进程内可能存在的所有悬浮窗
 * 目前每一个插件对应一个悬浮任务栈
 */
class FloatViewStack {

    /**
     * This request code means no result is wanted; with it, addPanelToTask never looks up a result
     * target.
     */
    public static final int DEFAULT_REQUEST_CODE = -1;
    
    private static final String TAG = "FloatViewStack";

    final int taskId;
    final String affinity;
    
    /**
     * Index 0 is the most recently added record, i.e. the top; the list is guarded by
     * mViewRecordLock.
     */
    List<FloatViewRecord> viewRecords;
    String stringName;

    FloatViewStack(int _taskId,String taskAffinity) {
        this.taskId = _taskId;
        this.affinity = taskAffinity;
        this.viewRecords = new ArrayList<FloatViewRecord>();
    }
    
    public void broughtToFront(){
        try{
        mViewRecordLock.readLock().lock();
        for (FloatViewRecord record : viewRecords) {
            if(record == null || record.panel == null){
                continue;
            }
            // User-hidden records are skipped, and only records whose previous state was VISIBLE
            // are shown again. Example: a panel goes VISIBLE, moveToBack makes it HIDE_MGR with
            // lastViewState VISIBLE, so it is shown here; a panel the user hid stays hidden.
            if(record.viewState == ViewState.HIDE_MANUAL){
                continue;
            }
            //被管理器主动隐藏的界面，需要再次激活该界面
            if(record.lastViewState == ViewState.VISIBLE){
                record.makeStart();
            }
        }}finally{
            mViewRecordLock.readLock().unlock();
        }
    }
    
    public void moveToBack(){
        try{
        // Every non-null record is asked to hide as a manager hide (userhandle false) whatever its
        // current state; the read lock is enough because the list itself is not changed here.
        mViewRecordLock.readLock().lock();
        for (FloatViewRecord record : viewRecords) {
            if(record == null){
                continue;
            }
            record.makeStop(false);
        }}
        finally{
            mViewRecordLock.readLock().unlock();
        }
    }

    /**
     * 汇报FloatPanel的onCreate方法被调用
     * @param panel
     */
    public void reportPanelCreate(FloatPanel panel) {
        // A panel already added by a start call keeps its result target and request code, since a
        // null caller and -1 change neither; a panel not yet known is put on top with no result
        // target.
        addPanelToTask(panel, null, -1, true);
    }
    
    /**
     * 汇报FloatPanel的onStart方法被调用
     */
    public void reportPanelStart(FloatPanel panel) {
        FloatViewRecord record = findViewRecordByPanel(panel);
        if (record != null) {
            // setStartState changes the state and dispatches onStart only if the record is not
            // already VISIBLE.
            record.setStartState();
        } else {
            // 正常情况下 不会运行到此处
            panel.dispatchOnStart();
        }
    }
    
    /**
     * 汇报FloatPanel的onStop方法被调用
     */
    public void reportPanelStop(FloatPanel panel,boolean userhadle) {
        FloatViewRecord record = findViewRecordByPanel(panel);
        if (record != null) {
            // A user hide after a manager hide changes the state but does not dispatch onStop
            // again.
            record.setStopState(userhadle);
        } else {
            // 正常情况下 不会运行到此处
            panel.dispatchOnStop();
        }
    }

    public int getRecordSize() {
        try {
            mViewRecordLock.readLock().lock();
            return viewRecords.size();
        } finally {
            mViewRecordLock.readLock().unlock();
        }
    }
    
    public int getVisibleFloatViewSize() {
        try {
            mViewRecordLock.readLock().lock();
            int size = 0;
            for (FloatViewRecord record : viewRecords) {
                if (record == null) {
                    continue;
                }
                // Only VISIBLE counts; INITIALIZING, both hidden states and FINISHING records are
                // left out.
                if (record.viewState == ViewState.VISIBLE) {
                    size++;
                }
            }
            return size;
        } finally {
            mViewRecordLock.readLock().unlock();
        }
    }

    public boolean isFront() {
        return getVisibleFloatViewSize() > 0 ? true : false;
    }

    /**
     * Reentrant read/write lock over viewRecords. A thread holding the write lock may also take
     * the read lock, which addPanelToTask and reportPanelFinish need when they call the lookup
     * helpers.
     */
    private ReadWriteLock mViewRecordLock = new ReentrantReadWriteLock();
    
    private FloatViewRecord findViewRecordByPanel(FloatPanel panel) {
        FloatViewRecord record = null;
        // A null panel returns null without locking; records are matched by identity, not equals.
        if (panel != null) {
            try {
                mViewRecordLock.readLock().lock();
                for (FloatViewRecord viewRecord : viewRecords) {
                    if (viewRecord.panel == panel) {
                        record = viewRecord;
                        break;
                    }
                }
            } finally {
                mViewRecordLock.readLock().unlock();
            }
        }
        return record;
    }

    private void addPanelToTask(FloatPanel panel, FloatPanel fromPanel,
            int requestCode, boolean pluginsdkcallback) {
        FloatViewRecord resultTo = null;
        // A result target is looked up only when a real request code is given; a caller that has
        // no record yields null.
        if (requestCode != DEFAULT_REQUEST_CODE) {
            resultTo = findViewRecordByPanel(fromPanel);
        }
        // The first lookup takes only the read lock; the write lock is taken only for a panel not
        // yet recorded.
        FloatViewRecord panelRecord = findViewRecordByPanel(panel);
        if (panelRecord == null) {
            try {
                mViewRecordLock.writeLock().lock();
                // The check runs again under the write lock because another thread may have added
                // the panel after the first lookup, which would otherwise leave two records for
                // one panel.
                panelRecord = findViewRecordByPanel(panel);
                if (panelRecord == null) {

                    FloatViewRecord record = new FloatViewRecord(panel,
                            resultTo, requestCode, this);
                    // The record is inserted at index 0, so the new panel becomes the top.
                    viewRecords.add(0, record);
                    Log.i(TAG, "add a panel to task.");
                    // The start path passes false, so no onCreate is dispatched when a panel is
                    // merely launched; reportPanelCreate passes true.
                    if (pluginsdkcallback) {
                        record.setCreateState();
                    }

                }
            } finally {
                mViewRecordLock.writeLock().unlock();
            }
        } else {
            if (pluginsdkcallback) {
                panelRecord.setCreateState();
            }
            // An existing record keeps its first result target and its first non-default request
            // code; only missing values are filled in.
            if (resultTo != null && panelRecord.getResultTo() == null) {
                panelRecord.setResultTo(resultTo);
            }
            if (panelRecord.requestCode == DEFAULT_REQUEST_CODE) {
                panelRecord.requestCode = requestCode;
            }
        }
    }
    
    
    /**
     * 汇报FloatPanel的onDestroy方法被调用
     */
    public void reportPanelFinish(FloatPanel floatPanel,int resultCode,Intent intent) {
        FloatViewRecord panelRecord = findViewRecordByPanel(floatPanel);
        if (panelRecord != null) {
            try {
                mViewRecordLock.writeLock().lock();
                // The top is read before removal so it can be compared with the removed record
                // afterwards.
                FloatViewRecord beFindTopRecord = findTopViewRecord();
                if (panelRecord != null) {
                    viewRecords.remove(panelRecord);
                    Log.i(TAG, "remove a panel from task.");
                }
                // The record leaves the list before onDestroy is dispatched, so during that
                // callback the stack no longer counts this panel.
                panelRecord.setFinishingState();
                // Only removing the current top triggers onTopRecordRemove.
                if (beFindTopRecord == panelRecord) {
                    onTopRecordRemove();
                }

                // 设置返回值
                FloatViewRecord resutTo = panelRecord.getResultTo();
                // A result is delivered only if the requester is still reachable and not
                // finishing, and the code is not Integer.MIN_VALUE, which removePanelFromTask uses
                // to mean no result. It carries the request code stored in the finished record,
                // and the callback runs while the write lock is held.
                if (resutTo != null && resultCode != Integer.MIN_VALUE
                        && resutTo.panel != null && !resutTo.panel.isFinishing()) {
                    resutTo.panel.dispatchPanelResult(panelRecord.requestCode,
                            resultCode, intent);
                }

            } finally {
                mViewRecordLock.writeLock().unlock();
            }
        }else{
            // 正常情况下 不会运行到此处
            floatPanel.dispatchOnDestroy();    
        }
    }

    public void removePanelFromTask(FloatPanel panel) {
        // Integer.MIN_VALUE as the result code suppresses result delivery while still removing any
        // record and dispatching onDestroy.
        reportPanelFinish(panel, Integer.MIN_VALUE, null);
    }
    
    private FloatViewRecord findTopViewRecord(){
        try{
        mViewRecordLock.readLock().lock();
        return findTopViewRecordInner();}
        finally{
            mViewRecordLock.readLock().unlock();
        }
    }
    
    /**
     * The caller must hold a lock on viewRecords. Returns the first record from index 0 that is
     * not HIDE_MANUAL, so a user-hidden panel is never the top; returns null for an empty list or
     * when every record is user-hidden. Example: [A hidden by user, B visible] gives B.
     */
    private FloatViewRecord findTopViewRecordInner(){
        FloatViewRecord pluginView = null;
        if (viewRecords.size() > 0) {
            for (int i = 0; i < viewRecords.size(); i++) {
                FloatViewRecord record = viewRecords.get(i);
                if (record == null) {
                    continue;
                }
                if (record.viewState != ViewState.HIDE_MANUAL) {
                    pluginView = record;
                    break;
                }
            }
        }
        return pluginView;
    }
    
    private void onTopRecordRemove(){
        // Called only from reportPanelFinish with the write lock held, so the variant without
        // locking is enough.
        FloatViewRecord pluginView = findTopViewRecordInner();
        if(pluginView != null){
            if(pluginView.viewState == ViewState.HIDE_MANUAL){
                pluginView.makeStart();
            }
        }
    }

    
    public void finishAllFloatPanels(){
        try{
        // Loops over a copy so that changes to viewRecords made on this thread during makeFinish
        // cannot break the loop; the list is then cleared, dropping any record the finish calls
        // left in it.
        mViewRecordLock.writeLock().lock();
        Log.i(TAG, "remove all panel from task(size:"+viewRecords.size()+").");
        ArrayList<FloatViewRecord> csrecords = new ArrayList<FloatViewRecord>(
                viewRecords);
        for (FloatViewRecord record : csrecords) {
            if(record != null){
                record.makeFinish();
            }
        }
        viewRecords.clear();
     }finally{
         mViewRecordLock.writeLock().unlock();
     }
    }
    
    public void startFloatPanel(Context ctx,FloatPanel caller,FloatViewIntent intent){
        // The default request code means no result target is recorded.
        startFloatPanelForResult(ctx,caller,intent,DEFAULT_REQUEST_CODE);
    }
    

    private FloatPanel newFloatPanel(Context ctx,String className){
        FloatPanel panel = null;
        Class<? extends FloatPanel> panelClass = null;
        try {
            // The class is loaded by name and must have a constructor taking exactly one Context;
            // each reflective failure is rethrown as an unchecked RuntimeException that names the
            // class.
            panelClass = (Class<? extends FloatPanel>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unable to instantiate float panel "
                    + className + ": make sure class name exists, is public",
                    e);
        }
        try {
            Constructor<? extends FloatPanel> mconstr = null;
            // The matching constructor must be declared on the panel class itself, because
            // getDeclaredConstructor does not search superclasses.
            mconstr = panelClass.getDeclaredConstructor(Context.class);
            panel = mconstr.newInstance(ctx);
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate float panel "
                    + className + ": make sure class name exists, is public",
                    e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate float panel "
                    + className
                    + ": make sure has a constructor with context parameter ,and that is public",
                    e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to instantiate float panel "
                    + className
                    + ": make sure has a constructor with context parameter ,and that is public",
                    e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("Unable to instantiate float panel "
                    + className
                    + ": make sure has a constructor with context parameter ,and that is public",
                    e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Unable to instantiate float panel "
                    + className
                    + ": make sure has a constructor with context parameter ,and that is public",
                    e);
        }
        return panel;
    }
    
    /**
     * 开启一个新的FloatView
     */
    private void startStandardFloatPanel(Context ctx,FloatPanel caller,String className,FloatViewIntent intent,int requestCode){
        FloatPanel newpanel = newFloatPanel(ctx,className);
        if(newpanel != null){
            try { 
                // The intent is set before the record is created because FloatViewRecord reads the
                // panel's intent in its constructor. The record is added with pluginsdkcallback
                // false, and then the panel is asked to show.
                newpanel.setIntent(intent);
                addPanelToTask(newpanel, caller, requestCode, false);
                newpanel.show();
            } catch (Exception e) {
                // On any failure after creation, the record is removed again without delivering a
                // result and the error is rethrown; a failure inside newFloatPanel happens before
                // anything is added.
                removePanelFromTask(newpanel);
                throw new RuntimeException("start float panel failed.", e);
            }
        }
    }
    
    /**
     * 开启一个新的FloatView
     * 堆栈相同规则同LAUNCH_MODE_SINGLE_TOP
     */
    private void startSingleTopFloatPanel(Context ctx,FloatPanel caller,String className,FloatViewIntent intent,int requestCode){
        FloatViewRecord topRecord = findTopViewRecord();
        // A panel is reused only when the top, the first record not hidden by the user, has the
        // same class name; caller and requestCode are then ignored. Example: with B on top,
        // starting B gives B onNewIntent, while starting A adds a new A.
        if(topRecord != null && className.equals(topRecord.className)){
            if(topRecord.viewState != ViewState.VISIBLE){
                Log.w(TAG, "startSingleTopFloatPanel when panel is not visible");
                // A reused top that is not VISIBLE, e.g. manager-hidden, is shown before the new
                // intent arrives.
                topRecord.panel.show();
            }
            topRecord.panel.dispatchOnNewIntent(intent);
        }else{
            startStandardFloatPanel(ctx,caller,className,intent,requestCode);
        }
    }
    
    /**
     * 开启一个新的FloatView
     * 堆栈相同规则同LAUNCH_MODE_SINGLE_TASK
     */
    private void startSingleTaskFloatPanel(Context ctx,FloatPanel caller,String className,FloatViewIntent intent,int requestCode){
        FloatViewRecord panelRecord = null;
        // The scan starts from index 0, so the match closest to the top is taken; an empty class
        // name skips the scan.
        if(!TextUtils.isEmpty(className)){
            try{
                mViewRecordLock.readLock().lock();
                for(FloatViewRecord viewRecord : viewRecords){
                    if(className.equals(viewRecord.className)){
                        panelRecord = viewRecord;
                        break;
                    }
                }
            }finally{
                mViewRecordLock.readLock().unlock();
            }
        }
        if(panelRecord != null){
            //清空至栈顶
            try{
                mViewRecordLock.writeLock().lock();
                // Every record above the match, i.e. earlier in the list, gets makeFinish under
                // the write lock, and the copy keeps the loop intact if finishing changes the
                // list. Example: with [C, B, A], starting B finishes C, then shows B if needed and
                // hands it the new intent.
                ArrayList<FloatViewRecord> csrecords = new ArrayList<FloatViewRecord>(
                        viewRecords);
                for (FloatViewRecord record : csrecords) {
                    if(record == panelRecord){
                        break;
                    }
                    if(record != null){
                        record.makeFinish();
                    }
                }
            }finally{
                mViewRecordLock.writeLock().unlock();
            }
            // Showing the panel and delivering the intent happen after the write lock is released.
            if(panelRecord.viewState != ViewState.VISIBLE){
                Log.w(TAG, "startSingleTaskFloatPanel when panel is not visible");
                panelRecord.panel.show();
            }
            panelRecord.panel.dispatchOnNewIntent(intent);
        }else{
            startStandardFloatPanel(ctx,caller,className,intent,requestCode);
        }
    }

    
    /**
     * 开启指定的FloatPanel等待FloatPanel返回结果
     * @param caller
     * @param intent
     * @param requestCode
     */
    public void startFloatPanelForResult(Context ctx,FloatPanel caller,FloatViewIntent intent,int requestCode){
        // A missing component or an empty class name makes the call a silent no-op, as does any
        // launch mode other than 1, 2 or 3.
        ComponentName cn =  intent.getComponent();
        if(cn != null){
            String className = cn.getClassName();
            if(TextUtils.isEmpty(className)){
                return;
            }
            // 1: standard, 2: single top, 3: single task
            switch(intent.getLaunchMode()){
            case 1:
                startStandardFloatPanel(ctx,caller,className,intent,requestCode);
                break;
            case 2:
                startSingleTopFloatPanel(ctx,caller,className,intent,requestCode);
                break;
            case 3:
                startSingleTaskFloatPanel(ctx,caller,className,intent,requestCode);
                break;
            }
        }

    }
    
    @Override
    public String toString() { 
        // The string is built once and cached, e.g. "TaskRecord{<hex identity> #1 A <affinity>}",
        // or with " ??" in place of the affinity when it is null.
        if (stringName != null) { 
            return stringName; 
        } 
        StringBuilder sb = new StringBuilder(128); 
        sb.append("TaskRecord{"); 
        sb.append(Integer.toHexString(System.identityHashCode(this))); 
        sb.append(" #"); 
        sb.append(taskId); 
        if (affinity != null) { 
            sb.append(" A "); 
            sb.append(affinity); 
        } else { 
            sb.append(" ??"); 
        } 
        sb.append('}'); 
        stringName = sb.toString(); 
        return stringName; 
    } 
}
