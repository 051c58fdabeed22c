/*
 * Collects static helpers for app and device state: whether an Activity is gone, launching another
 * installed app, reading package info, opening system settings pages and identifying the phone
 * maker and its ROM. launchApp shows the same toast text on every failure path. The vendor checks
 * isOppo, isVivo, isHuawei and isMiui feed getRomVersion and getSecurityVersion, which test them
 * in a fixed order and fall back to an empty string for other devices.
 */
package com.tencent.wegame.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.ReflectUtil;
import com.tencent.wegame.util.oem.HuaweiUtil;
import com.tencent.wegame.util.oem.MiUIUtil;
import com.tencent.wegame.util.oem.OppoUtil;
import com.tencent.wegame.util.oem.VivoUtil;

import java.util.List;

public class AppUtil {
    public static boolean isActivityDead(Activity activity) {
        // A null Activity counts as dead, so callers can pass a possibly missing reference.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void launchApp(Context context, String pkgName, String actName) {
        TLog.d("AppUtil", "launchApp pkgName:" + pkgName);
        // actName is reused as the toast text; when empty it becomes a default message that the
        // app is not installed.
        if (TextUtils.isEmpty(actName)) {
            actName = "应用未安装";
        }

        if (context == null || pkgName == null) {
            WGToast.showToast(actName);
            TLog.e("AppUtil", "launchApp context = null || pkgName = null");
            return;
        }

        // The application context is used from here on, which is why the intent needs
        // FLAG_ACTIVITY_NEW_TASK below.
        context = context.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        // Null here means the package has no launchable activity or is not installed.
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            try {
                intent.setPackage(context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                TLog.d("AppUtil", "launchApp app : " + pkgName);
            } catch (Throwable th) {
                WGToast.showToast(actName);
                TLog.e("AppUtil", "launchApp err " + th.getMessage());
            }
        } else {
            WGToast.showToast(actName);
            TLog.e("AppUtil", "launchApp err intent == null");
        }
    }

    public static boolean isMainActivityOnTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Checks the base activity of up to 10 tasks; since Android 5.0 this call returns only
            // the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.baseActivity.getClassName().equals("com.tencent.wegame.mangod.MainActivity")) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            // A package that is not installed leaves packageInfo null, and the exception is
            // swallowed.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return packageInfo;
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        // Returns 0 when the package is not installed.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        // Returns an empty string when the package is not installed.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    /**
     * Opens the system accessibility settings; the result comes back to the activity with
     * requestCode.
     */
    public static void openAccessibilitySettings(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
        } catch (Throwable th) {
            TLog.e("AppUtil", "openAccessibilitySettings err " + th.getMessage());
        }
    }

    /**
     * Opens the system page of the given app, where its permissions and notifications are set.
     */
    public static void openAppDetailsSettings(Context context, String packageName) {
        // The settings page is chosen by a package: URI built from the given package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        // Needed when the caller is not an Activity, as with any start from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable th) {
            TLog.e("AppUtil", "openAppDetailsSettings err " + th.getMessage());
        }
    }

    /**
     * Whether the app can be brought back to the front by an intent: the system lets a background
     * app start activities only below Android 10, otherwise back presses are used.
     */
    public static boolean canBackByIntent() {
        return Build.VERSION.SDK_INT < 29;
    }

    public static boolean isVivo() {
        // The manufacturer string is compared ignoring case, so values such as "VIVO" or "Vivo"
        // both match.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * MIUI is detected from system properties rather than the manufacturer, and it counts if
     * either property is non-empty.
     */
    public static boolean isMiui() {
        // 有两种判断的字符串
        return !TextUtils.isEmpty(ReflectUtil.getBuildPropInfo("ro.miui.ui.version.code")) ||
                !TextUtils.isEmpty(ReflectUtil.getBuildPropInfo("ro.miui.ui.version.name"));
    }

    public static String getRomVersion() {
        // The first match wins, so a device whose manufacturer is Oppo reports the Oppo version
        // even if MIUI properties are also set.
        if (isOppo()) {
            return OppoUtil.getOppoRomVersion();
        } else if (isVivo()) {
            return VivoUtil.getVivoRomVersion();
        } else if (isHuawei()) {
            // Concatenating with "" turns the numeric version into a string.
            return HuaweiUtil.getEmuiVersion() + "";
        } else if (isMiui()) {
            return MiUIUtil.getMiuiVersionCode() + "";
        } else {
            return "";
        }
    }

    /**
     * Oppo devices report the ROM version here too; MIUI and all other devices get an empty
     * string.
     */
    public static String getSecurityVersion() {
        if (isOppo()) {
            return OppoUtil.getOppoRomVersion();
        } else if (isVivo()) {
            return VivoUtil.getIqooSecureVersionName();
        } else if (isHuawei()) {
            return HuaweiUtil.getSystemManagerVersionCode(ContextHolder.getApplicationContext()) + "";
        }
        return "";
    }

}
