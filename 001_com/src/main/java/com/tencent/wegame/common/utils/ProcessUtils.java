/*
 * Finds the current process name and tears the app down for a restart. The name is looked up by
 * matching this pid in ActivityManager's running-process list, then cached. restartApp launches a
 * deep link built from string resources and then calls killApp, which kills each listed process
 * whose name extends the package name, then kills the calling process.
 */
package com.tencent.wegame.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;

import java.util.List;

public class ProcessUtils {
    private static final String TAG = ProcessUtils.class.getSimpleName();

    /**
     * Set only when the lookup finds this pid; if it fails, nothing is cached and the next call
     * scans again.
     */
    private static String sProcessName;

	public static String GetCurrentProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }

        long beginTime = System.currentTimeMillis();
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runList = activityManager.getRunningAppProcesses();
		if (runList != null) {
			for (ActivityManager.RunningAppProcessInfo info : runList) {
				if (info.pid == pid) {
                    Log.i(TAG, "get proc name takes:" + (System.currentTimeMillis() - beginTime));
                    sProcessName = info.processName;
                    return sProcessName;
				}
			}
		}

        // Fallback when the pid is not listed: the pid as a decimal string, e.g. pid 1234 gives
        // "1234".
        return "" + pid;
    }

    public static void restartApp(Context context) {
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // URI scheme comes from R.string.sybapp and authority from R.string.host_login.
            intent.setData(new Uri.Builder().scheme(context.getString(R.string.sybapp)).authority(context.getString(R.string.host_login)).build());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Starting an activity from a non-Activity context requires NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // The activity is started first because killApp ends this process.
            killApp(context);
        }
    }

    /**
     * 关闭所有进程
     */
    public static boolean killApp(Context context) {
        if (context == null) {
            return false;
        }

        int pid = 0;
        String processName = null;
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            if (appList != null) {
                for (ActivityManager.RunningAppProcessInfo info : appList) {
                    processName = info.processName;
                    // Matches names that start with the package name but are longer, e.g. the
                    // package name plus ":push"; a process named exactly like the package is
                    // skipped here and ends only if it is the caller.
                    if ((processName.length() != packageName.length()) && processName.startsWith(packageName)) {
                        pid = info.pid;
                        android.os.Process.killProcess(pid);
                        TLog.i(TAG, "kill process : " + processName + " pid " + pid);
                    }
                }
            }
        }
        TLog.i(TAG, "kill main process");
        // The calling process is killed last so that the loop over the other processes finishes
        // first.
        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }
}
