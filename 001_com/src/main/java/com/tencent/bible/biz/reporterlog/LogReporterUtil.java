/*
 * Keeps one process-wide log uploader: getInstance builds it once with double-checked locking, and
 * the constructor stores the application context and sets up TGTServer and NetTools before any
 * upload. upload fills defaults for an empty view URL or log path, wraps the caller's
 * LogReportListener in the task's ILogTaskCallback and starts the task. A static reporting flag is
 * set on each upload and read back by both isReporting and isTestEnv.
 */
package com.tencent.bible.biz.reporterlog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.bible.biz.reporterlog.upload.ILogTaskCallback;
import com.tencent.bible.biz.reporterlog.upload.LogUploadTask;
import com.tencent.bible.biz.reporterlog.upload.NetTools;
import com.tencent.bible.biz.reporterlog.upload.TGTServer;

import java.io.File;

/**
 * 上报封装类
 */
public class LogReporterUtil {

    Context context;

    private static volatile LogReporterUtil instance;

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static LogReporterUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (LogReporterUtil.class) {
                if (instance == null) {
                    instance = new LogReporterUtil(context);
                }
            }
        }
        return instance;
    }

    private LogReporterUtil(Context context) {
        // Keeping the application context stops the singleton from holding an Activity, though the
        // two init calls below get the context exactly as passed.
        this.context = context.getApplicationContext();
        TGTServer.getInstance().init(context);
        NetTools.getInstance().init(context);
    }

    /**
     * Starts false and keeps the isCustom value of the latest upload until the next one overwrites
     * it.
     */
    private static boolean reporting = false;

    /**
     * 当前是否属于日志上报状态
     */
    public boolean isReporting() {
        return reporting;
    }

    /**
     * 是否连测试环境：上报时最后一个参数（调用方传入 EnvConfig.isTestEnv()），与 isReporting() 同一标记
     */
    public boolean isTestEnv() {
        return reporting;
    }

    /**
     * 上报日志
     *
     * @param uin
     * @param logPath      上报日志的全路径，为空时使用外部存储根目录下的 upload{uin}.txt
     * @param viewUrl      为空时使用 "log"
     * @param listener     监听回调
     * @param isCustom     保存为上报状态标记，由 isReporting() 返回
     */
    public void upload(String uin, String token, long guid, String logPath, String viewUrl, final LogReportListener listener, boolean isCustom) {
        reporting = isCustom;
        if (TextUtils.isEmpty(viewUrl)) {
            viewUrl = "log";
        }
        if (TextUtils.isEmpty(logPath)) {
            // With uin "123" this gives the external storage root plus "/upload123.txt"; a null
            // uin is formatted as "uploadnull.txt".
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + String.format("upload%s.txt",uin);
        }
        LogUploadTask task = new LogUploadTask(this.context, uin, token, guid, logPath, viewUrl);
        task.setCallback(new ILogTaskCallback() {
            @Override
            public void onSuccess(String uin) {
                if (listener != null) {
                    listener.onSuccess(uin);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (listener != null) {
                    listener.onFailed(errorCode, msg);
                }
            }
        });
        // The callback is set before this call so that no result from the task is missed.
        task.startFeedbackUpload();
    }

    /**
     * 上报日志监听
     */
    public interface LogReportListener {
        void onSuccess(String uin);
        void onFailed(int errorCode, String errorMsg);

    }
}
