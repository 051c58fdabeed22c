/*
 * Tracks which activities currently exist so callers can ask about one by class name.
 * registerLifeCycle installs callbacks on the Application that add a weak reference when an
 * activity is created and drop it when that activity is destroyed. isActivityRunning scans that
 * shared static list. The weak references keep the list from holding activities in memory.
 * Registration must happen before activities start, or the earlier ones are never recorded.
 */
package com.tencent.wegame.common.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.common.log.TLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LivePageLifecycle {
    private static String TAG = "LivePageLifecycle";

    private static List<WeakReference<Activity>> mLiveActivity = new ArrayList<>();

    public static void registerLifeCycle(Application app) {
        if (app == null) {
            return;
        }

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Skips an activity already in the list, so a repeated create event adds no
                // duplicate.
                for (WeakReference<Activity> a : mLiveActivity) {
                    if (a.get() == activity) {
                        return;
                    }
                }
                mLiveActivity.add(new WeakReference<Activity>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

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
                for (WeakReference<Activity> live : mLiveActivity) {
                    if (live.get() == activity) {
                        // The removal inside the for-each is followed at once by break, so the
                        // iterator is not advanced again and no ConcurrentModificationException is
                        // thrown.
                        mLiveActivity.remove(live);
                        break;
                    }
                }
            }
        });
    }

    public static boolean isActivityRunning(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (WeakReference<Activity> a : mLiveActivity) {
                Activity activity = a.get();
                if (activity != null) {
                    // Compares the full class name, so callers must pass, for example,
                    // com.tencent.wegame.common.config.ConfigActivity, not ConfigActivity. Running
                    // here means created and not yet destroyed, not necessarily visible.
                    String className = activity.getClass().getName();
                    if (name.equals(className)) {
                        TLog.i(TAG, name + " is running ");
                        return true;
                    }
                }
            }
            TLog.i(TAG, name + " not running ");
        }
        return false;
    }
}
