/*
 * Opens a public account's profile card in an external messaging client. It first checks that the
 * client's package is installed, showing a toast if it is not, and then fires an ACTION_VIEW
 * intent on a deep-link URI that ends with the account uin.
 */
package com.tencent.wegame.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

/**
 * 跳转到qq公众帐号资料卡的工具
 */
public class JumpToBizProfileUtil {
    /**
     * 跳转到QQ手游宝上
     *
     * @param activity 调起的acitivity
     */
    public static void goToQQShouyoubaoBizProfile(Activity activity) {
        // Passes one fixed account uin to goToQQBizProfile.
        goToQQBizProfile(activity, "2973079749");
    }

    /**
     * 前端跳转到qq的公众帐号資料卡
     *
     * @param activity activity
     * @param uin      公众帐号的uin
     */
    public static void goToQQBizProfile(Activity activity, String uin) {
        // Without the client nothing can handle the URI, so a long toast is shown and no intent is
        // sent.
        if (!isQQClientAvailable(activity)) {
            Toast toast = Toast.makeText(activity, "您的手机暂未安装QQ客户端", Toast.LENGTH_LONG);
            toast.show();

            return;
        }
        try {
            String url = "mqqapi://card/show_pslcard?src_type=app&card_type=public_account&version=1&uin=" + uin;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 检测qq是否安装
     *
     * @param context context
     * @return true\false
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for an exact name match; returns false when the list is
        // null or nothing matches.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
