/*
 * Process-wide singleton that reacts to throwables reported through handleThrowable. In debug
 * builds it shows a toast for out-of-memory errors. An optional interceptor can then consume the
 * throwable; otherwise an OutOfMemoryError makes it release cache memory and request garbage
 * collection. The application context must be set first, since without it the toast and the cache
 * release are skipped.
 */
package com.tencent.component.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.component.cache.CacheManager;
import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.OOMHelper;

public class ExceptionManager {
    private volatile Context appContext;
    private volatile ExceptionInterceptor interceptor;

    private static class MainHandlerHolder {
        static final Handler HANDLER = new Handler(Looper.getMainLooper());
    }

    private ExceptionManager() {
    }

    /**
     * Double-checked, so only the first non-null context is kept and later calls leave it
     * unchanged.
     */
    public void setAppContext(Context context) {
        if (context != null && appContext == null) {
            synchronized (this) {
                if (appContext == null) {
                    appContext = context.getApplicationContext();
                }
            }
        }
    }

    public interface ExceptionInterceptor {
        boolean intercept(Throwable t);
    }

    public void handleThrowable(Throwable t) {
        if (t == null) {
            return;
        }

        // Runs before the interceptor, so the debug toast appears even when the interceptor
        // consumes the throwable.
        notifyOutOfMemory(t);

        // Read into a local once, so the null check and the call see the same interceptor even if
        // another thread changes the field.
        ExceptionInterceptor interceptor = this.interceptor;
        boolean needHandleException = true;
        if (interceptor != null) {
            needHandleException = !interceptor.intercept(t);
        }

        if (needHandleException) {
            if (t instanceof OutOfMemoryError) {
                handleOutOfMemory((OutOfMemoryError) t);
            }
        }
    }

    private void handleOutOfMemory(OutOfMemoryError error) {
        Context context = this.appContext;
        if (context != null) {
            CacheManager.getInstance(context).releaseMemory();
        }

        System.gc();
        System.gc();
    }

    private void notifyOutOfMemory(Throwable t) {
        Context context = this.appContext;
        if (context != null) {
            if (OOMHelper.isOutOfMemory(context, t)) {
                if (DebugUtil.isDebuggable(context)) {
                    showToast(context, "OOM occurs!!!");
                }
            }
        }
    }

    /**
     * Toasts need a looper thread, so calls from other threads are posted to the lazily created
     * main handler.
     */
    private static void showToast(Context context, CharSequence toast) {
        if (isMainThread()) {
            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        } else {
            MainHandlerHolder.HANDLER.post(new ToastRunnable(context, toast));
        }
    }

    private static boolean isMainThread() {
        Looper looper = Looper.getMainLooper();
        return looper != null && looper.getThread() == Thread.currentThread();
    }

    public static ExceptionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static final class SingletonHolder {
        static final ExceptionManager INSTANCE = new ExceptionManager();
    }

}
