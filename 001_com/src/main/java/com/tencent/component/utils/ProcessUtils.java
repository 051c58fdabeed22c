package com.tencent.component.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils {

    private ProcessUtils() {
    }

    public static String myProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** 主进程的名字与包名相同 */
    public static boolean isMainProcess(Context context) {
        String name = myProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }
}
