/*
 * Records one game session at a time in SharedPreferences and reports it later. onGameStart saves
 * the user, game, start time, a traffic baseline for the game's uid and a reject-phone count.
 * onGameStop writes the traffic used since that baseline and the ending count. onBackToMain reads
 * the session back, checks it, sends it to the race count service and then clears it.
 * NetWorkStateReceiver adds traffic to the same keys when a network broadcast arrives. init must
 * run first, because every preference-based method returns early while preferences is null;
 * checkNetworkDelay instead queries GSDK on the main looper.
 */
package com.tencent.wegame.gamehelper.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.ResCloser;
import com.tencent.gsdk.GHObserver;
import com.tencent.gsdk.GSDKManager;
import com.tencent.gsdk.KartinRet;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RaceCountProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.freeplay.RejectRecoderManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class NetDataInfoManager {

    private SharedPreferences preferences;
    private Context context;
    /**
     * Static counter shared by all calls, so each query gets its own tag: queryKartinTag0, then
     * queryKartinTag1, and so on.
     */
    private static int queryTagIndex = 0;

    private NetDataInfoManager(){}

    /**
     * Holder class: the instance is created on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once.
     */
    private static class Instance {
        static NetDataInfoManager instance = new NetDataInfoManager();
    }

    public static NetDataInfoManager getInstance() {
        return Instance.instance;
    }

    public void init(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. The session methods depend on this assignment.
        preferences = context.getSharedPreferences("net_data_change_cach", 0);
    }

    public void checkNetworkDelay(final int userId, final String userName, final String appKey, final int channel, final CheckNetworkDelayInfoCallback callback) {
        // All GSDK calls run inside this Runnable on the main looper, not on the caller's thread.
        MainLooper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The second flag is the test-environment check and the third is its negation, so
                // exactly one of the two is true.
                GSDKManager.Init(context, appKey, EnvConfig.isTestEnv(), channel, !EnvConfig.isTestEnv(), false);
                GSDKManager.SetUserName(userId, userName);
                final String tag = "queryKartinTag" + (queryTagIndex++);
                // The observer is registered before QueryKartin is issued, so it is in place when
                // the result is delivered.
                GSDKManager.SetObserver(new GHObserver() {
                    @Override
                    public void OnQueryKartinNotify(KartinRet kartinRet) {
                        int direct = kartinRet.jump_direct;
                        // Only flag 0 counts as valid; any other flag is passed to the callback as
                        // false, together with jump_direct.
                        boolean valid = kartinRet.flag == 0;
                        callback.onResult(valid, direct);
                    }
                });

                GSDKManager.QueryKartin(tag);
            }
        });
    }

    /**
     * Resets every session key to a value that onBackToMain rejects: an empty userIdKey makes it
     * return at the first check.
     */
    private void clearGameData() {

        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userIdKey", "");
        editor.putLong("gameIdKey", -1);
        editor.putLong("startGameTimeKey", 0);
        editor.putLong("gameNetDataCountKey", 0);
        editor.putString("gameNameKey", "");
        editor.putString("gamePackNameKey", "");
        editor.putLong("gameNetDataStartKey", -1);
        editor.putLong("gameNetDataCountKey", -1);
        editor.putInt("startRejectPhoneCountKey", -1);
        editor.putInt("endRejectPhoneCountKey", -1);
        editor.commit();
    }

    public void onBackToMain(Context context) {

        if (preferences == null) {
            return;
        }

        TLog.i("NetDataInfoManager", "start backToMain  context  = " + context);

        // Compared with the user saved by onGameStart, so a session recorded by another account is
        // never reported.
        final String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        String localSaveUserId = preferences.getString("userIdKey", "");
        long startGameTime = preferences.getLong("startGameTimeKey", 0);

        // 24 * 60 * 60 * 1000 = 86,400,000 ms. A session that started more than a day ago is
        // skipped and left in place.
        if (TextUtils.isEmpty(localSaveUserId)
                || !TextUtils.equals(userId, localSaveUserId)
                || (System.currentTimeMillis() - startGameTime) > 24 * 60 * 60 * 1000) {
            return;
        }

        final long gameId = preferences.getLong("gameIdKey", -1);
        final String gamePackName = preferences.getString("gamePackNameKey", "");
        final String gameName = preferences.getString("gameNameKey", "");
        // Reject calls made during the game, taken as the end count minus the start count. For
        // example, 12 - 9 = 3.
        int startRejectPhoneCountKey = preferences.getInt("endRejectPhoneCountKey", -1) - preferences.getInt("startRejectPhoneCountKey", -1);
        TLog.i("NetDataInfoManager", "backToMain gameId=" + gameId + ";gameName=" + gameName + ";gamePackName=" + gamePackName);
        // A session with no package name or a negative game id returns here without being cleared.
        if (TextUtils.isEmpty(gamePackName) || gameId < 0 ) {
            return;
        }
        long gameNetDataCountKey = preferences.getLong("gameNetDataCountKey", -1);
        long gameNetDataStartKey = preferences.getLong("gameNetDataStartKey", -1);

        // If no positive count has been stored but a baseline exists, onGameStop computes the
        // count now, and the value is then read again.
        if (gameNetDataCountKey <= 0 && gameNetDataStartKey > 0) {
            onGameStop();
            gameNetDataCountKey = preferences.getLong("gameNetDataCountKey", -1);
        }

        if (gameNetDataCountKey < 0) {
            gameNetDataCountKey = 0;
        }
        // Bytes are converted to M, or to KB below 1 M. For example, 3,145,728 bytes gives 3.0M,
        // and 512,000 bytes gives 0.49 M, so the KB form 500.0KB is used.
        double netData = gameNetDataCountKey / 1024.0 / 1024.0;
        String unit = "M";
        if (netData < 1) {
            netData = gameNetDataCountKey/1024.0;
            unit = "KB";
        }
        // One decimal place, formatted with the default locale.
        String netDataStr = String.format("%.1f", netData);
        WGServiceManager.getService(RaceCountProtocol.class).countRace(context, gameId, gamePackName,
                gameName, startGameTime, netDataStr + unit, startRejectPhoneCountKey);

        // Clearing only after countRace means each stored session is reported at most once.
        clearGameData();
    }

    public void onGameStart(long gameId, String gameName, String gamePackName) {
        if (preferences == null) {
            return;
        }
        TLog.i("NetDataInfoManager", "startGame gameId=" + gameId + ";gameName=" + gameName + ";gamePackName=" + gamePackName);
        SharedPreferences.Editor editor = preferences.edit();

        // Overwrites any earlier session. There is only one slot.
        editor.putString("userIdKey", WGServiceManager.getService(SessionServiceProtocol.class).getUserName());
        editor.putLong("gameIdKey", gameId);
        editor.putLong("startGameTimeKey", System.currentTimeMillis());
        editor.putString("gameNameKey", gameName);
        editor.putString("gamePackNameKey", gamePackName);
        // Baseline of the game uid's cumulative byte counter. onGameStop and the receiver subtract
        // from it.
        editor.putLong("gameNetDataStartKey", getTotalNetBytes(context, gamePackName));

        editor.putInt("startRejectPhoneCountKey", RejectRecoderManager.getInstance(context).getPhoneTotalCount());
        // -1 marks that the game has not stopped yet.
        editor.putInt("endRejectPhoneCountKey", -1);

        editor.commit();
        StatisticUtils.report(530, 22500);

    }

    public void onGameStop() {
        if (preferences == null) {
            return;
        }
        String gamePackName = preferences.getString("gamePackNameKey", "");
        TLog.i("NetDataInfoManager", "onStop gamePackName=" + gamePackName);
        if (TextUtils.isEmpty(gamePackName)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        TLog.i("NetDataInfoManager", "onStop gameNetDataStart=" + preferences.getLong("gameNetDataStartKey", 0));
        // Traffic used since the baseline. For example, 9,000,000 - 6,000,000 = 3,000,000 bytes.
        // This replaces any earlier count.
        editor.putLong("gameNetDataCountKey",
                 (getTotalNetBytes(context, gamePackName) - preferences.getLong("gameNetDataStartKey", 0)));
        editor.putInt("endRejectPhoneCountKey", RejectRecoderManager.getInstance(context).getPhoneTotalCount());
        editor.commit();
    }

    /**
     * On API 23 and above, the value comes from getUidTraffic. Below that, it is TrafficStats
     * receive plus send bytes for the uid, with UNSUPPORTED counted as 0.
     */
    private static long getTotalNetBytes(Context context, String gamePackName) {
        if (Build.VERSION.SDK_INT >= 23) {
            return getUidTraffic(DeviceUtils.getUidByPackageName(context, gamePackName)).longValue();
        } else {

            long totalRxBytes = TrafficStats.getUidRxBytes(DeviceUtils.getUidByPackageName(context, gamePackName));
            if (totalRxBytes == TrafficStats.UNSUPPORTED) {
                totalRxBytes = 0;
            }
            long totalTxBytes = TrafficStats.getUidTxBytes(DeviceUtils.getUidByPackageName(context, gamePackName));
            if (totalTxBytes == TrafficStats.UNSUPPORTED) {
                totalTxBytes = 0;
            }
            TLog.i("NetDataInfoManager", "getTotalRxBytes = " + (totalRxBytes + totalTxBytes));
            return totalRxBytes + totalTxBytes;
        }
    }

    /**
     * On each broadcast, takes a fresh sample of the package's total bytes. If the mobile network
     * is reported as disconnected, the bytes since the last sample are added to the stored count.
     */
    public static class NetWorkStateReceiver extends BroadcastReceiver {

        SharedPreferences preferences;
        String packageName;
        public NetWorkStateReceiver(SharedPreferences preferences, String packageName) {
            this.preferences = preferences;
            this.packageName = packageName;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (preferences == null) {
                return;
            }
            ConnectivityManager connectMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            SharedPreferences.Editor editor = preferences.edit();
            long totalNetBytes = getTotalNetBytes(context, packageName);
            // A null mobile NetworkInfo only resets the start sample.
            if (mobNetInfo != null && !mobNetInfo.isConnected()) {
                editor.putLong("gameNetDataCountKey",
                        preferences.getLong("gameNetDataCountKey", 0) +
                                (totalNetBytes - preferences.getLong("gameNetDataStartKey", 0)));
            }
            // Every broadcast moves the start sample to the current total, so the next delta
            // counts only traffic after this broadcast.
            editor.putLong("gameNetDataStartKey", totalNetBytes);

            editor.commit();
        }
    }

    /**
     * result is true only when the KartinRet flag is 0; jumpDirect is its jump_direct.
     */
    public interface CheckNetworkDelayInfoCallback {
        void onResult(boolean result, int jumpDirect);
    }


    // Reads the TCP traffic of a uid from /proc/uid_stat
    private static Long getUidTraffic(int uid) {
        final String path = "/proc/uid_stat/";
        File file = new File(path);
        String[] children;
        Long rtnVal = 0L;
        // An absent or unreadable directory makes list() return null, and the result is 0.
        if (null == (children = file.list())) {
            return rtnVal;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = children.length; i < length; i++) {
            sb.append(children[i]);
            sb.append("   ");
        }

        // A uid with no directory of its own gives 0.
        if (!Arrays.asList(children).contains(String.valueOf(uid))) {

            return rtnVal;
        }

        File folderUid = new File(path + String.valueOf(uid));

        File tcpRcv = new File(folderUid, "tcp_rcv");
        File tcpSnd = new File(folderUid, "tcp_snd");
        // Each file contributes only its first line, and an empty file counts as "0".
        String tcpRcvTmp = "0";
        String tcpSndTmp;
        BufferedReader brTcpRcv = null;
        BufferedReader brTcpSnd = null;
        try {
            brTcpRcv = new BufferedReader(new FileReader(tcpRcv));
            brTcpSnd = new BufferedReader(new FileReader(tcpSnd));
            String tcpRcvLine = brTcpRcv.readLine();
            if (null != tcpRcvLine) {
                tcpRcvTmp = tcpRcvLine;
            }
            tcpSndTmp = brTcpSnd.readLine();
            if (null == tcpSndTmp) {
                tcpSndTmp = "0";
            }
        } catch (IOException e) {
            TLog.printStackTrace(e);
            tcpSndTmp = "0";
        } finally {
            ResCloser.close(brTcpRcv);
            ResCloser.close(brTcpSnd);
        }

        // Both strings must parse as longs, or Long.valueOf throws NumberFormatException. For
        // example, "1000" + "250" gives 1250.
        long tcpRcvValue = Long.valueOf(tcpRcvTmp);
        rtnVal = Long.valueOf(tcpSndTmp) + tcpRcvValue;

        return rtnVal;
    }
}
