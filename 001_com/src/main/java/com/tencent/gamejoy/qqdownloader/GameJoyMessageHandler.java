/*
 * Main Handler for GameJoy's update and download messages; it drops every message once the screen
 * is finishing or destroyed2 is set. By what value: 10 installs the APK at downloadInfo's file
 * path, 11 shows a toast and resumes downloadInfo's download and notification, 6 starts the client
 * update, 9 checks download storage, 7 shows the update dialog with false, and 1010 only logs. Any
 * other value is ignored.
 */
package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.ui.update.ClientUpdateNotifier;

class GameJoyMessageHandler extends Handler
{

    final GameJoy joy;

    GameJoyMessageHandler(GameJoy joy)
    {
        super();
        this.joy = joy;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        if (joy.isFinishing() || joy.destroyed2)
        {
            return;
        }

        switch (msg.what)
        {
            case 10:
                // Cases 10 and 11 need the downloadInfo prepared by GameJoyUpdateCheckTask;
                // without it they do nothing.
                if (joy.downloadInfo != null)
                {
                    TContext.installLocalApk(joy.downloadInfo.getFilePath());
                }

                break;

            case 11:
                if (joy.downloadInfo != null)
                {
                    Toast.makeText(DLApp.getAppContext(), "已继续下载QQ游戏新版本安装包", Toast.LENGTH_SHORT).show();
                    MainLogicCtrl.download.startDownload(joy.downloadInfo);
                    // The notifier gets the same info object that was just handed to
                    // startDownload.
                    ClientUpdateNotifier.getInstance().updateDownload(joy.downloadInfo);
                }
                break;
            case 6:
                joy.startClientUpdate();
                break;
                
            case 9:
                joy.checkDownloadStorage();
                break;
            case 1010:
                RLog.debug("Robin", "MSG_checkUpdate");
                break;

            case 7:
                joy.showUpdateDialog(GameJoy.instance, false);
                break;
            default:
                break;
        }

    }
}
