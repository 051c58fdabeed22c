/*
 * Queues a ReportTask built from the given context on the shared HttpUtils executor.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.utils.HttpUtils;

public class ReportOptions {
    
    public static void submitReport(Context context) {
        HttpUtils.executor.execute(new ReportTask(context));
    }
    
}
