package com.tencent.gamemgc.common.util.traffic;

import android.net.NetworkStats;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 读内核的按 uid/tag 流量统计（/proc/net/xt_qtaguid/stats），没有该文件时得到空表
 */
class NetworkStatsFactory {

    private static final String TAG = "NetworkStatsFactory";
    private static final File STATS_FILE = new File("/proc/net/xt_qtaguid/stats");

    /**
     * 只取 uid 为 limitUid 的行；每行：idx iface acct_tag uid cnt_set rx_bytes rx_packets tx_bytes tx_packets ...
     */
    public NetworkStats readNetworkStatsDetail(int limitUid) {
        NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), 24);
        if (!STATS_FILE.exists()) {
            return stats;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(STATS_FILE));
            // 第一行是表头
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] f = line.trim().split("\\s+");
                if (f.length < 9) {
                    continue;
                }
                int uid = Integer.parseInt(f[3]);
                if (uid != limitUid) {
                    continue;
                }
                // acct_tag 形如 0x2a00000000：高 32 位是 tag
                int tag = (int) (Long.parseUnsignedLong(f[2].replace("0x", ""), 16) >>> 32);
                stats.insertEntry(f[1], uid, Integer.parseInt(f[4]), tag,
                        Long.parseLong(f[5]), Long.parseLong(f[6]),
                        Long.parseLong(f[7]), Long.parseLong(f[8]), 0L);
            }
        } catch (IOException e) {
            Log.w(TAG, "read stats failed", e);
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad stats line", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return stats;
    }
}
