/*
 * Checks whether an app package is installed by scanning the device's installed-package list, and
 * hands an APK file to the system installer. installApk needs the FileProvider authority built
 * from GlobalConfig.applicationId on Android N and later.
 */
package com.tencent.wegame.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.resource.GlobalConfig;

import java.io.File;
import java.util.List;

public class ApkUtils {

    /**
     * Returns false for a null context or an empty name. Otherwise it does a linear scan of every
     * installed package, comparing names exactly.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        List<PackageInfo> packInfos = context
                .getPackageManager()
                .getInstalledPackages(0);

        if (packInfos != null) {
            for (int i = 0; i < packInfos.size(); i++) {
                String apkName = packInfos.get(i).packageName;
                if (TextUtils.equals(packageName, apkName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean installApk(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return false;
        }

        File apkFile = new File(apkPath);
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, GlobalConfig.applicationId + ".fileProvider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. The current top activity is used when there is one, so the
            // flag is only added as a fallback.
            if (!(context instanceof Activity)) {
                Context topActivity = ContextHolder.getTopActivity();
                if (topActivity != null) {
                    context = topActivity;
                } else {
                    TLog.e("ApkUtils", "installApk topActivity is null");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }

            context.startActivity(intent);
            // True only means the installer was launched, not that the install succeeded. A
            // missing file returns false.
            return true;
        }

        return false;
    }

}
