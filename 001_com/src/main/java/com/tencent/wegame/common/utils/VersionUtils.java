/*
 * Reads the app's own version name and code from PackageManager, and checks whether another
 * package is installed. The static sVersionName and sVersionCode fields take precedence whenever
 * they hold a non-empty or positive value.
 */
package com.tencent.wegame.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.common.log.TLog;

public class VersionUtils {
    private static int sVersionCode = 0;
    private static String sVersionName = "";

    /**
     * A non-empty cached name wins, and a null context gives "". Otherwise "1.0" is returned when
     * there is no PackageManager or the lookup fails. A PackageInfo whose versionName is null
     * makes this return null.
     */
    public static String getVersionName(Context context) {
        String ret = "";

        if (!TextUtils.isEmpty(sVersionName)) {
            ret = sVersionName;
        } else if (context == null) {
            ret = "";
        } else {
            ret = "1.0";

            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return ret;
            }

            PackageInfo pi;
            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    ret = pi.versionName;
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }

        return ret;
    }

    /**
     * A positive cached code wins. Otherwise the result is 0 for a null context, a missing
     * PackageManager or a failed lookup.
     */
    public static int getVersionCode(Context context) {
        int ret = 0;

        if (sVersionCode > 0) {
            ret = sVersionCode;
        } else if (context == null) {
            ret = 0;
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return ret;
            }

            PackageInfo pi;
            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    ret = pi.versionCode;
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }


        return ret;
    }

    /**
     * 判断某一应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Installation is inferred from getPackageInfo not throwing NameNotFoundException. Other
        // exceptions are not caught here.
        if (TextUtils.isEmpty(packageName) || context == null) {
            return false;
        }
        boolean isInstalled = true;

        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isInstalled = false;
        }

        return isInstalled;
    }
}
