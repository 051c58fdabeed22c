/*
 * Sends a race_count_page_show event through the report service's reportError call, with the game
 * start time, the time elapsed since then, the data count and the refused call count.
 */
package com.tencent.wegame.racecount;

import android.content.Context;

import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;

import java.util.Properties;

public class ReportHelper {

    public static void reportPageShow(Context ctx, DeviceStatusItemData dataItem) {
        ReportServiceProtocol reportServiceProtocol = WGServiceManager.getService(ReportServiceProtocol.class);

        Properties pro = new Properties();
        pro.setProperty("to_start_time", String.valueOf(dataItem.getGameStartTime()));
        // Elapsed seconds: a start 90,000 ms ago gives 90, which TimeUtils.getTimeStr turns into a
        // time string.
        pro.setProperty("to_start_time_string", TimeUtils.getTimeStr((int)((System.currentTimeMillis() - dataItem.getGameStartTime()) / 1000)));
        pro.setProperty("net_data_count", dataItem.getDataCount());
        pro.setProperty("refused_phone_count", String.valueOf(dataItem.getTelephoneRefusedCount()));

        reportServiceProtocol.reportError(ctx, "race_count_page_show", pro);
    }
}
