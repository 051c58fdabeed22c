package com.tencent.wegame.common.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.squareup.leakcanary.RefWatcher;

import java.lang.ref.WeakReference;

/**
 * Holds the application, set once at start, and the activity last resumed.
 */
public class ContextHolder {
    private static Application application;

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    /**
     * LeakCanary is not installed in this app, so objects given to watch are not followed.
     */
    private static RefWatcher refWatcher = RefWatcher.DISABLED;

    public static void setContext(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * The activity created or resumed last that is not destroyed yet, or null.
     */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /**
     * Called with an object that is released and should be garbage collected soon.
     */
    public static void watch(Object watchedReference) {
        refWatcher.watch(watchedReference);
    }
}
