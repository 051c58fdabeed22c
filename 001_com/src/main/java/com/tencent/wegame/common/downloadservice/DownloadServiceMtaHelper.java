/*
 * Sends download start, failure and success events to the report service taken from
 * WGServiceManager. Each event goes through reportError with the application context, an event
 * name and a Properties set built from the URL and the resume flag.
 */
package com.tencent.wegame.common.downloadservice;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;

import java.util.Properties;

public class DownloadServiceMtaHelper {

    public static void reportDownloadStart(String url, boolean isContinueDownload) {
        Context context = ContextHolder.getApplicationContext();
        ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
        reportService.reportError(context, "DownloadServiceStart", getProperties(url, isContinueDownload));
    }

    /**
     * Builds the shared properties: a null or empty url is recorded as the text empty, and the
     * resume flag as 1 or 0.
     */
    private static Properties getProperties(String url, boolean isContinueDownload) {
        Properties properties = new Properties();
        properties.setProperty("ur,", TextUtils.isEmpty(url) ? "empty" : url);
        properties.setProperty("isContinueDownload,", isContinueDownload ? "1" : "0");
        return properties;
    }

    public static void reportDownloadFailed(String url, boolean isContinueDownload, Throwable throwable) {
        Context context = ContextHolder.getApplicationContext();
        ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
        Properties properties = getProperties(url, isContinueDownload);
        // The message is added only when there is one, because Properties does not accept a null
        // value.
        if (throwable != null && throwable.getMessage() != null) {
            properties.setProperty("throwable", throwable.getMessage());
        }
        reportService.reportError(context, "DownloadServiceFailed", properties);
    }

    public static void reportDownloadSuccess(String url, boolean isContinueDownload) {
        Context context = ContextHolder.getApplicationContext();
        ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
        reportService.reportError(context, "DownloadServiceSuccess", getProperties(url, isContinueDownload));
    }
}
