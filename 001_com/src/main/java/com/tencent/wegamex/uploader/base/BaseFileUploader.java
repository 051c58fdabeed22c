/*
 * Checks that the path names an existing file before passing it to the subclass's doUpload. When a
 * callback is given, onStart is sent first, and a missing file ends with onError code -1 and no
 * upload.
 */
package com.tencent.wegamex.uploader.base;

import com.tencent.common.log.TLog;

import java.io.File;

public abstract class BaseFileUploader implements FileUploader {
    private static final String tag = BaseFileUploader.class.getSimpleName();

    public BaseFileUploader() {
    }

    @Override
    public void upload(final String path, final Callback callback) {
        if (callback != null) {
            callback.onStart(this);
        }

        File file = new File(path);
        if (!file.exists()) {
            TLog.w(tag, "File not exist ! file:" + path);
            if (callback != null) {
                callback.onError(this, -1, null);
            }
        } else {
            doUpload(path, callback);
        }
    }

    /**
     * Called only once the file exists; from here on, reporting success or failure to the callback
     * is up to the implementation.
     */
    protected abstract void doUpload(String path, Callback callback);
}
