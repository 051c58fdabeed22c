/*
 * Runnable that reads stored upgrade info and decides whether GameJoy shows an update dialog,
 * using loginPending as the decision flag. It skips when the screen is finishing or MainLogicCtrl
 * is not initialised. loadUpgradeInfo flag 1 or 2 sets loginPending, 3 takes it from the user's
 * getNeedNewVersionInfo, and any other value leaves it false. With flag 2 the dialog may show with
 * true and nothing more is done. Flags 1 and 3 prepare downloadInfo and show it with false, unless
 * the installed versionCode equals upgradeVersion.
 */
package com.tencent.gamejoy.qqdownloader;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

/**
 * 升级检测的代码
 */
class GameJoyUpdateCheckTask implements Runnable
{
    final GameJoy joy;

    GameJoyUpdateCheckTask(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void run()
    {
        if (joy.isFinishing() || !MainLogicCtrl.isInited())
        {
            return;
        }

        int loadFlag = TContext.loadUpgradeInfo();
        // Reset on every run so that a value from an earlier run does not carry over.
        joy.loginPending = false;

        if (loadFlag == 1 || loadFlag == 2)
        {
            joy.loginPending = true;
        }
        else if (loadFlag == 3)
        {
            // 由用户信息决定是否需要新版本
            BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
            // When no user info is available, loginPending stays false and nothing is shown.
            if (userInfo != null)
            {
                joy.loginPending = userInfo.getNeedNewVersionInfo();
            }
        }

        if (joy.loginPending)
        {
            // Only flag 2 can reach this branch, because loginPending is true only for flags 1, 2
            // and 3.
            if (loadFlag != 1 && loadFlag != 3)
            {
                // Dots are stripped before comparing: upgradeVersion "2.3.1" becomes "231" and
                // matches a versionCode of 231, so no dialog is shown.
                if (!TextUtils.isEmpty(TContext.upgradeVersion) && !TContext.upgradeVersion.replace(".", "").equals(DLApp.versionCode + ""))
                {
                    joy.showUpdateDialog(GameJoy.instance, true);
                }
                else if (TextUtils.isEmpty(TContext.upgradeVersion))
                {
                    joy.showUpdateDialog(GameJoy.instance, true);
                }
                // Returns whether or not a dialog was shown, so flag 2 never builds downloadInfo.
                return;
            }

            String downLoadUrl = TContext.downloadUrl;
            boolean needShow = true;
            PackageInfo packageInfo = null;
            try
            {
                // NameNotFoundException is swallowed below, leaving needShow true, so the dialog
                // still shows.
                packageInfo = joy.getPackageManager().getPackageInfo(DLApp.packageName, 16384);
                int switchVersionCode = Tools.BaseTool.parseIntOrDefault(TContext.upgradeVersion, -1);

                // 已安装的版本与升级版本相同时不再提示
                if (packageInfo != null && packageInfo.versionCode == switchVersionCode)
                {
                    needShow = false;
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
            }

            if (needShow)
            {
                // An existing database record for this URL is reused as it is; otherwise a new
                // record is built from TContext.
                ApkDownloadInfo apk_temp = SqlAdapter.getInstance().getDownloadInfo(downLoadUrl);
                if (apk_temp != null)
                {
                    joy.downloadInfo = apk_temp;
                }
                else
                {
                    joy.downloadInfo = new ApkDownloadInfo();
                    joy.downloadInfo.url = downLoadUrl;
                    joy.downloadInfo.packageName = joy.getPackageName();
                    joy.downloadInfo.appName = joy.getString(R.string.app_name);
                    // Kilobytes to bytes: 2048 KB becomes 2,097,152.
                    joy.downloadInfo.defaultSize = TContext.downloadSizeKb * 1024;
                    joy.downloadInfo.withCategory(-1);
                    joy.downloadInfo.versionCode = Tools.BaseTool.parseInt(TContext.upgradeVersion);
                }
                joy.showUpdateDialog(GameJoy.instance, false);
            }
        }
    }
}
