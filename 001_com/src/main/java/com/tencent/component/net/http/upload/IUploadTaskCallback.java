package com.tencent.component.net.http.upload;

/**
 * 上传任务的回调：进度、成功、失败、状态变化。可能在非主线程回调
 */
public interface IUploadTaskCallback {

    /**
     * @param sentSize 已上传的字节数
     * @param totalSize 文件总字节数
     */
    void onUploadProgress(UploadTask task, long sentSize, long totalSize);

    void onUploadSucceed(UploadTask task, Object result);

    void onUploadFailed(UploadTask task, int errorCode, String errorMsg);

    /**
     * @param state 新的任务状态，见 UploadTask.STATE_*
     */
    void onUploadStateChanged(UploadTask task, int state);
}
