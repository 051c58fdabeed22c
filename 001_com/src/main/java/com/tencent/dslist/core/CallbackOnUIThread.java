/*
 * Callback that moves results to the main thread. onSuccess and onFailure are final and only post
 * a Runnable to a Handler on the main Looper, which later calls handleSuccess or handleFailure.
 * Even a call made on the main thread is deferred to a later message rather than run at once.
 */
package com.tencent.dslist.core;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * 把所有的回调转到主线程上执行
 * @param <Result>
 */
public abstract class CallbackOnUIThread<Result> implements Callback<Result> {

    /**
     * Looper.getMainLooper makes this handler target the main thread no matter which thread
     * constructs the callback.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onSuccess(@NonNull final Result result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleSuccess(result);
            }
        });

    }

    @Override
    public final void onFailure(final int errCode, final String errMsg) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleFailure(errCode, errMsg);
            }
        });
    }
    
    public abstract void handleFailure(int errCode, String errMsg);

    public abstract void handleSuccess(@NonNull Result result);

}
