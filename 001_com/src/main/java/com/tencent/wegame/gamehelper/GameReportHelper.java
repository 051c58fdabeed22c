package com.tencent.wegame.gamehelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamelist.ReportAllAppListProtocol;
import com.tencent.wegame.racecount.protocol.ReportGameStartProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报本机安装的应用列表（游戏库据此匹配已装游戏）和游戏启动。
 */
public class GameReportHelper {
    private static final String TAG = "GameReportHelper";

    public interface ReportCallback {
        void onReportDone();
    }

    private static final GameReportHelper instance = new GameReportHelper();

    public static GameReportHelper getInstance() {
        return instance;
    }

    private volatile boolean reported;

    private ReportCallback callback;

    private int appCount;

    private GameReportHelper() {
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setCallback(ReportCallback callback) {
        this.callback = callback;
    }

    /**
     * 上次上报时本机安装的（非系统）应用数。
     */
    public int getAppCount() {
        return appCount;
    }

    /**
     * 成功或失败都算上报结束：标记已上报并通知回调。
     */
    public void reportInstalledApps(String userId) {
        Context context = ContextHolder.getApplicationContext();
        List<String> apkList = getInstalledPackages(context);
        appCount = apkList.size();
        ReportAllAppListProtocol.AParam param = new ReportAllAppListProtocol.AParam(userId,
                DeviceUtils.getImei(), apkList, System.currentTimeMillis(), 1, 1);
        new ReportAllAppListProtocol().postReq(param, new ProtocolCallback<ReportAllAppListProtocol.AResult>() {
            @Override
            public void onSuccess(ReportAllAppListProtocol.AResult result) {
                TLog.i(TAG, "reportInstalledApps success, apps:" + appCount);
                onReportDone();
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable ReportAllAppListProtocol.AResult realResult) {
                TLog.e(TAG, "reportInstalledApps failed, errCode:" + errCode + ", errMsg:" + errMsg);
                onReportDone();
            }
        });
    }

    private void onReportDone() {
        reported = true;
        ReportCallback cb = callback;
        if (cb != null) {
            cb.onReportDone();
        }
    }

    public void reportGameStart(Context context, String userId, long gameId) {
        new ReportGameStartProtocol().postReq(new ReportGameStartProtocol.Param(userId, gameId),
                new ProtocolCallback<ProtocolResult>() {
                    @Override
                    public void onSuccess(ProtocolResult result) {
                        TLog.i(TAG, "reportGameStart success, gameId:" + gameId);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, @Nullable ProtocolResult realResult) {
                        TLog.e(TAG, "reportGameStart failed, gameId:" + gameId + ", errCode:" + errCode);
                    }
                });
    }

    private static List<String> getInstalledPackages(Context context) {
        List<String> packages = new ArrayList<>();
        if (context == null) {
            return packages;
        }
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : infos) {
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }
}
