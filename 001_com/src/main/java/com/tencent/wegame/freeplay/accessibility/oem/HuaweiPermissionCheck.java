package com.tencent.wegame.freeplay.accessibility.oem;

import android.app.Activity;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.util.AppUtil;

/**
 * 华为：到应用详情页由用户打开悬浮窗、通知等权限
 */
public class HuaweiPermissionCheck {

    public static void checkPermissions(Activity activity, String appName) {
        WGToast.showToast(activity, "请在权限管理中允许" + appName + "的悬浮窗和通知权限");
        AppUtil.openAppDetailsSettings(activity, activity.getPackageName());
    }
}
