/*
 * Tracks the app's activities for the process through lifecycle callbacks, once register has added
 * the manager to the application. Created activities enter a map keyed by class name plus hash
 * code, resumed ones become the current activity through a weak reference, and destroyed ones
 * leave the map. getCurrentActivity and getTopActivity answer from that reference, so a finishing
 * or collected activity reads as null. finishAll and finishAllExcept finish the tracked
 * activities, and killOtherProcesses kills this app's other processes before its own. The methods
 * that touch the map or the current reference are synchronized on the instance.
 */
package com.tencent.gamejoy.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.tencent.component.app.BaseApplication;
import com.tencent.component.utils.collections.WeakValueHashMap;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class QQGameActivityManager implements
        BaseApplication.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile QQGameActivityManager instance;

    private static final int[] emptyIntArray = new int[0];

    private final Context appContext;

    private final WeakValueHashMap activityMap = new WeakValueHashMap();

    private WeakReference currentActivityRef;

    private final ActivityManager activityManager;

    private QQGameActivityManager(Context context) {
        // Keeps the application context rather than the one passed in.
        appContext = context.getApplicationContext();
        activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 请使用application的Context
     *
     * @param context Application Context
     * @return
     */
    public static QQGameActivityManager getInstance(Context context) {
        // The field is read once into a local on the fast path, and read again inside the lock
        // before creating.
        QQGameActivityManager tempInstance = instance;
        if (tempInstance == null) {
            synchronized (QQGameActivityManager.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    instance = tempInstance = new QQGameActivityManager(context);
                }
            }
        }
        return tempInstance;
    }

    private String activityKey(Activity activity) {
        // An activity of class "a.Main" with hash code 12345 gets the key "a.Main12345", so two
        // instances of one class get separate entries unless their hash codes match.
        return activity.getClass().getName() + activity.hashCode();
    }

    public synchronized void addActivity(Activity activity) {
        // A newly created activity also becomes current, before it is resumed.
        currentActivityRef = new WeakReference<Activity>(activity);
        String key = activityKey(activity);
        // A key already present keeps the activity stored first.
        if (!activityMap.containsKey(key)) {
            activityMap.put(key, activity);
        }
    }

    /**
     * With an existing reference, any different activity, null included, replaces it; with no
     * reference yet, a null activity is ignored.
     */
    public synchronized void setCurrentActivity(Activity activity) {
        if (currentActivityRef != null) {
            Activity topActivity = (Activity) currentActivityRef.get();
            if (topActivity != activity) {
                currentActivityRef = new WeakReference<Activity>(activity);
            }
        } else if (activity != null) {
            currentActivityRef = new WeakReference<Activity>(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityMap.remove(activityKey(activity));
    }

    /**
     * Activities already finishing are skipped, and entries stay in the map until
     * onActivityDestroyed removes them.
     */
    public synchronized void finishAll() {
        final Set keys = activityMap.keySet();
        if (keys != null) {
            for (Object key : keys) {
                if (key != null) {
                    Activity activity = (Activity) activityMap.get(key);
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Classes are matched by identity in contains, so a subclass of an excluded class is still
     * finished.
     */
    public synchronized void finishAllExcept(Class... clz) {
        final Set keys = activityMap.keySet();
        if (keys != null) {
            for (Object key : keys) {
                if (key != null) {
                    Activity activity = (Activity) activityMap.get(key);
                    if (activity != null && !activity.isFinishing()
                            && !contains(clz, activity.getClass())) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Returns false for a null array or object and compares with ==, not equals.
     */
    private static boolean contains(Object[] array, final Object obj) {
        if (array == null || obj == null)
            return false;
        for (Object o : array) {
            if (o == obj)
                return true;
        }
        return false;
    }

    public synchronized Activity getCurrentActivity() {
        Activity activity = null;
        if (currentActivityRef != null) {
            activity = (Activity) currentActivityRef.get();
            // An activity that is finishing counts as having no current activity.
            if (activity != null && activity.isFinishing()) {
                activity = null;
            }
        }
        return activity;
    }

    /**
     * Follows getParent up to the outermost activity, so an embedded child returns the activity
     * that hosts it.
     */
    public synchronized Activity getTopActivity() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        }
        Activity parent = null;
        while ((parent = activity.getParent()) != null) {
            activity = parent;
        }
        return activity;
    }

    // implementation of ActivityLifecycleCallbacks
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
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
        removeActivity(activity);
    }

    @Override
    public void onActivityFinished(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    public void register(BaseApplication app) {
        app.addActivityCallback(this);
    }

    public void killCurrentProcess() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Kills every listed process of this app's uid except those in pidsToSkip, and kills the
     * calling process last, unless it is skipped too.
     */
    public void killOtherProcesses(int ... pidsToSkip) {
        final int myPid = Process.myPid();
        Collection runningProcesses = filterRunningProcesses();
        Set pidsToSkipSet = toPidSet(pidsToSkip);
        if (runningProcesses != null) {
            for (RunningAppProcessInfo info : (Collection<RunningAppProcessInfo>) runningProcesses) {
                if(pidsToSkipSet != null && pidsToSkipSet.contains(info.pid)) {
                    continue;
                }
                
                if(myPid != info.pid) {
                    Process.killProcess(info.pid);
                }
            }
        }
        
        // kill own process last
        if (pidsToSkipSet == null || !pidsToSkipSet.contains(myPid)) {
            // Done after the loop, because killing this process first would stop the loop before
            // the others are killed.
            Process.killProcess(myPid);
        }
    }

    /**
     * @see ActivityManager#getRunningAppProcesses()
     */
    private Collection filterRunningProcesses() {
        // Removes entries that are null or belong to another uid from the list
        // getRunningAppProcesses returned, and returns that list, which may be null.
        final List procList = activityManager.getRunningAppProcesses();
        if (procList != null) {
            int myUid = Process.myUid();
            for (Iterator iterator = procList.iterator(); iterator.hasNext();) {
                RunningAppProcessInfo info = (RunningAppProcessInfo) iterator.next();
                if (info == null || info.uid != myUid) {
                    //filter process owned by other user
                    iterator.remove();
                }
            }
        }
        return procList;
    }

    /**
     * Returns null for a null or empty array, which killOtherProcesses treats as skipping nothing.
     */
    private Set toPidSet(int... pids) {
        Set pidSet = null;
        if(pids != null && pids.length != 0) {
            pidSet = new HashSet(pids.length);
            for(int pid : pids) {
                pidSet.add(pid);
            }
        }
        return pidSet;
    }
}
