package com.tencent.bible.biz.reporterlog.upload;

/**
 * 日志上传任务的结果回调
 */
public interface ILogTaskCallback {

    void onSuccess(String responseMsg);

    void onFailed(int errorCode, String responseMsg);
}
