package com.tencent.wegame.freeplay.accessibility.oem;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.freeplay.accessibility.PermissionHelper;
import com.tencent.wegame.util.AppUtil;

/**
 * OPPO（ColorOS）：悬浮窗和通知两项权限，未全部打开时到应用详情页由用户打开
 */
public class OppoPermissionCheckTask {

    public static boolean allPermissionsGranted(Context context) {
        return PermissionHelper.canShowFloatingWindow(context) && PermissionHelper.canPostNotification(context);
    }

    public static void requestPermissions(Activity activity, String appName, String packageName) {
        WGToast.showToast(activity, "请在权限隐私中允许" + appName + "的悬浮窗和通知权限");
        AppUtil.openAppDetailsSettings(activity, packageName);
    }
}
