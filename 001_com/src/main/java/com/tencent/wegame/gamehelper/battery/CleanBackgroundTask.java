/*
 * Kills the background processes of running packages whose importance value is above 100, skipping
 * names matched by the pattern com.android.*. It reaches ActivityManager through the manager's
 * context.
 */
package com.tencent.wegame.gamehelper.battery;

import android.app.ActivityManager;
import android.content.Context;

import com.tencent.common.log.TLog;

import java.util.List;

class CleanBackgroundTask implements Runnable {
    /**
     * Must be set, with a manager whose init has run, before run is called.
     */
    BatteryInfoManager manager;

    @Override
    public void run() {
        ActivityManager activityManager = (ActivityManager) manager.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> app = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, in which case nothing is done.
        if (app != null) {
            for (int i = 0; i < app.size(); i++) {
                ActivityManager.RunningAppProcessInfo info = app.get(i);
                String[] pkgs = info.pkgList;
                if (info.importance > 100) {
                    for (int j = 0; j < pkgs.length; j++) {
                        // matches tests the whole name as a regular expression, so the dots match
                        // any character and any name that starts with com, one character, then
                        // android is skipped.
                        if (pkgs[j].matches("com.android.*")) {
                            TLog.d("BatteryInfoManager", "not clean is system android pid pkg= " + pkgs[j]);
                        } else {
                            TLog.d("BatteryInfoManager", "auto clean apk pkg= " + pkgs[j]);
                            activityManager.killBackgroundProcesses(pkgs[j]);
                        }
                    }
                }
            }
        }
    }
}
