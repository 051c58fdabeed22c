/*
 * Base activity that calls the superclass first for each lifecycle, save-state, activity-result
 * and leave-hint callback, then forwards it to the application when that is a BaseApplication. It
 * also tracks whether it is resumed. It offers helpers that post work to a handler bound to the
 * main looper, so callers on any thread can run code on the UI thread.
 */
package com.tencent.component.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    /**
     * Built from this instance, so each activity has its own callback for the main-thread handler.
     */
    private Handler.Callback callback = new ActivityHandlerCallback(this);
    private Thread mainThread = Looper.getMainLooper().getThread();

    /**
     * Bound to the main looper rather than the creating thread's, so posted runnables always run
     * on the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper(), callback);

    private boolean resumed = false;
    private boolean started = false;

    /**
     * Returns false by default; subclasses may override it.
     */
    protected boolean handleMessage2(Message msg) {
        return false;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityCreated(this, savedInstanceState);
        }
    }

    /**
     * Checked on every callback rather than cached, so activities under a plain Application just
     * skip the forwarding.
     */
    private boolean hasBaseApplication() {
        return (getApplication() instanceof BaseApplication);
    }

    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared in onPause, so isActivityResumed is true only
        // between those two callbacks.
        resumed = true;

        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityResumed(this);
        }
    }

    protected void onStart() {
        super.onStart();
        started = true;

        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityStarted(this);
        }
    }

    protected void onPause() {
        super.onPause();
        resumed = false;

        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityPaused(this);
        }
    }

    protected void onStop() {
        super.onStop();
        started = false;

        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityStopped(this);
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityDestroyed(this);
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivitySaveInstanceState(this, outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).dispatchActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (this.hasBaseApplication()) {
            ((BaseApplication) getApplication()).onActivityUserLeaveHint(this);
        }
    }

    /**
     * Both helpers enqueue on the main looper even when called from the UI thread, so the runnable
     * runs after the current message instead of inline.
     */
    public final void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public final void postToMainThreadDelayed(Runnable runnable, long delayMs) {
        mainHandler.postDelayed(runnable, delayMs);
    }

    public final boolean isActivityResumed() {
        return resumed;
    }

}
