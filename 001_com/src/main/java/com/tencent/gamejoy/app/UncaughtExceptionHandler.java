package com.tencent.gamejoy.app;

import android.content.Context;

import com.tencent.component.app.ExceptionManager;

/**
 * 全局未捕获异常处理：先交给ExceptionManager和崩溃回调，再交还给原来的处理者
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static UncaughtExceptionHandler instance;

    private final Context context;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashCallback crashCallback;

    private boolean mainProcess;

    private UncaughtExceptionHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UncaughtExceptionHandler getInstance(Context context) {
        if (instance == null) {
            instance = new UncaughtExceptionHandler(context);
        }
        return instance;
    }

    /**
     * 设为默认处理者；重复调用只装一次
     */
    public void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setCrashCallback(CrashCallback callback) {
        this.crashCallback = callback;
    }

    /**
     * 主进程：崩溃时通知崩溃回调
     */
    public void initMainProcess() {
        mainProcess = true;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ExceptionManager.getInstance().handleThrowable(ex);
        if (mainProcess && crashCallback != null) {
            crashCallback.onCrash(thread, ex);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
