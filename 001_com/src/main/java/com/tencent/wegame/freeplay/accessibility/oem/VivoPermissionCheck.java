package com.tencent.wegame.freeplay.accessibility.oem;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.freeplay.accessibility.PermissionHelper;
import com.tencent.wegame.util.AppUtil;

/**
 * vivo：悬浮窗权限（i管家管理），未打开时到应用详情页由用户打开
 */
public class VivoPermissionCheck {

    public static boolean isVivoPermissionGranted(Context context) {
        return PermissionHelper.canShowFloatingWindow(context);
    }

    public static void checkPermissionAndGuide(Activity activity, String appName, String packageName) {
        WGToast.showToast(activity, "请在i管家的权限管理中允许" + appName + "的悬浮窗权限");
        AppUtil.openAppDetailsSettings(activity, packageName);
    }
}
