/*
 * Declares the multipart uploader API: parts are added through chainable add methods, then upload
 * sends them and reports through Listener. Builder goes through UploadDelegate to a
 * DefaultUploaderV2; without a looper the main looper is used.
 */
package com.tencent.wegamex.uploader.base;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.util.Map;

public interface Uploader {

    enum ErrorCode {
        CANCEL,                   //取消上传
        NETWORK_NOT_AVAILABLE,    //没有可用的网络连接
        FILE_NOT_FIND,            //文件找不到
        NETWORK_ERROR,            //网络抛出的io或异常
        HTTP_ERROR,               //HTTP错误
    }

    Uploader addFile(String key, File file);

    Uploader addBytes(String key, byte[] bytes, int offset, int length, String fileName);

    Uploader addString(String key, String value);

    void upload(String uploadUrl, Listener listener);


    class Builder {

        public static Uploader create(Context context) {
            return create(context, null);
        }

        public static Uploader create(Context context, Looper looper) {
            return UploadDelegate.create(context, looper);
        }
    }

    interface Listener {

        void onStart();

        /**
         * progress is a percentage from 0 to 100.
         */
        void onProgress(float progress);

        /**
         * status is the HTTP code when the server answered, otherwise -1.
         */
        void onError(ErrorCode errCode, int status);

        /**
         * headers hold the first value of each response header name.
         */
        void onSuccess(Map<String, String> headers, String body);
    }
}
