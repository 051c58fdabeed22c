/*
 * Keeps one FloatView for the process and shows it with the latest ClickResult, but only while the
 * app's process is in the foreground. show creates the view lazily from the application context,
 * updates it through setClickResult and attaches it through show3.
 */
package com.tencent.xrecom.xgather.ui;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FloatViewHelper {
    /**
     * Built on the application context, so it does not hold on to the activity that first
     * triggered it.
     */
    private static FloatView instance;

    private static List<String> excludedActivities = new ArrayList<>();
    static {
        excludedActivities.add("MainActivity");
    }

    public static void show(Context context, ClickResult result) {
        if(!isAppInForeground(context)) {
            return;
        }
        if(instance == null) {
            instance = new FloatView(context.getApplicationContext());
        }
        instance.setClickResult(result);
        instance.show3();
    }

    public static boolean isShowing() {
        if(instance != null) {
            return instance.isShown();
        } else {
            return false;
        }
    }

    /**
     * Looks for a process whose name equals the package name and whose importance is
     * IMPORTANCE_FOREGROUND. A null process list counts as background, and processes with other
     * names are ignored.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
