/*
 * Passes the app key and fixed flag and numeric values to the statistics library's StatConfig and
 * StatService methods; initReport and reportEvent both make the same StatService call with the
 * context and key.
 */
package com.tencent.wegame.module.report.mta;

import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

public class MtaHelper {

    public static void initConfig(boolean autoTrack, String appKey) {
        StatConfig.e(appKey);
        StatConfig.e(false);
        StatConfig.a(false);
        StatConfig.c(false);
        StatConfig.a(10);
    }

    public static void initReport(Context ctx, String appKey) {
        StatService.c(ctx, appKey);
        StatConfig.d(ctx, appKey);
    }

    public static void reportEvent(Context ctx, String appKey) {
        StatService.c(ctx, appKey);
    }
}
