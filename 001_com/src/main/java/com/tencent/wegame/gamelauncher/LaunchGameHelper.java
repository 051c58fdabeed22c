/*
 * Starts a game by package name after setting up the tracking that goes with a launch. It returns
 * early on a null context, an empty name or package, or a non-positive id. Otherwise it
 * initialises PhoneRejectHelper, starts battery recording and network data tracking for the game,
 * and reports the start with the session's user name. Only then does it launch the app, so every
 * tracker is running before the game opens.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.util.AppUtil;
import com.tencent.wegame.gamehelper.GameReportHelper;
import com.tencent.wegame.gamehelper.PhoneRejectHelper;
import com.tencent.wegame.gamehelper.battery.BatteryInfoManager;
import com.tencent.wegame.gamehelper.battery.NetDataInfoManager;

public class LaunchGameHelper {

    public static void launchGame(Context ctx, String gameName, String pkgName, long gameId) {
        TLog.d("LaunchGameHelper", "handle gameid:" + gameId + " name:" + gameName + " pkgname:" + pkgName);
        if (ctx == null || TextUtils.isEmpty(gameName) ||
                TextUtils.isEmpty(pkgName) || gameId <= 0) {
            return;
        }
        PhoneRejectHelper.init(ctx, pkgName);
        WGServiceManager.getInstance();
        SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        BatteryInfoManager.getInstance().startRecording(gameId, pkgName);
        NetDataInfoManager.getInstance().onGameStart(gameId, gameName, pkgName);
        GameReportHelper.getInstance().reportGameStart(ctx, sessionService.getUserName(), gameId);
        AppUtil.launchApp(ctx, pkgName, null);
    }

}
