/*
 * Handles the reply to a log-config request: it parses five numeric fields from the JSON body and,
 * only when logSwitch is 2, asks LogReporter to upload the log for the startTime–endTime window
 * under logId. Upload results, JSON parse failures and request errors all go to the optional
 * LogReportListener, while other switch values end with no listener call. The fields are set by
 * the caller before the request runs, and reporter must be non-null whenever an upload starts,
 * since its context is read then.
 */
package com.tencent.bible.biz.reporterlog;

import com.tencent.bible.biz.reporterlog.upload.HttpUtil;
import com.tencent.bible.biz.reporterlog.upload.LogReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求监听
 */
class ConfigRequestListener implements HttpUtil.OnRequestListener {

    String uin;
    String token;
    long time;
    String logName;
    LogReporterUtil reporter;
    LogReporterUtil.LogReportListener listener;

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // getInt throws JSONException when a key is missing or not numeric, so any absent
            // field skips the upload and reaches the catch below.
            final long startTime = json.getInt("startTime");
            final long endTime = json.getInt("endTime");
            final long logSwitch = json.getInt("logSwitch");
            final long logLevel = json.getInt("logLevel");
            final int logId = json.getInt("logId");
            // 开关值为 2 时开始捞取日志
            if (logSwitch == 2L) {
                final String extract = "捞取日志信息";
                // uin, token and time come from this listener's own fields, and the anonymous
                // callback reads listener when the upload finishes, not when it starts.
                LogReporter.getInstance(reporter.context).uploadLog(uin, token, time, String.valueOf(logId), extract, logName, startTime, endTime, new LogReporter.OnUploadLogListener() {
                    @Override
                    public void onSuccess(String tag) {
                        if (listener != null) {
                            listener.onSuccess(tag);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (listener != null) {
                            listener.onFailed(errorCode, errorMsg);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                // Parse failures use the fixed code -1204, which keeps them apart from codes
                // passed on from the HTTP layer in onError.
                listener.onFailed(-1204, "解析拉取配置请求的Json数据异常");
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onFailed(errorCode, errorMsg);
        }
    }
}
