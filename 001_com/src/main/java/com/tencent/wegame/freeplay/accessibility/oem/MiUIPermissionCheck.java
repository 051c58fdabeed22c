package com.tencent.wegame.freeplay.accessibility.oem;

import android.app.Activity;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.util.AppUtil;

/**
 * MIUI：到应用详情页由用户打开悬浮窗、自启动等权限
 */
public class MiUIPermissionCheck {

    public static void checkAndRequestPermissions(Activity activity, String appName) {
        WGToast.showToast(activity, "请在应用设置中允许" + appName + "的悬浮窗和自启动权限");
        AppUtil.openAppDetailsSettings(activity, activity.getPackageName());
    }
}
