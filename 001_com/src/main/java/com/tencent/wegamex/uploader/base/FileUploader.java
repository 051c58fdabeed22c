/*
 * Declares a callback-based upload contract whose callbacks receive the uploader plus start,
 * progress or error details.
 */
package com.tencent.wegamex.uploader.base;

public interface FileUploader {
    void upload(String url, Callback callback);

    interface Callback  {
        void onStart(FileUploader uploader);
        void onProgress(FileUploader uploader, int current, int total);
        void onError(FileUploader uploader, int errCode, String errMsg);
    }
}
