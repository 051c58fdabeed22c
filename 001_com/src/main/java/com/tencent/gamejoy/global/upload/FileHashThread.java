/*
 * Background thread that computes the digest of the task's upload file and stores it as
 * reportToken; it does nothing after that.
 */
package com.tencent.gamejoy.global.upload;

import com.tencent.component.utils.SecurityUtil;

class FileHashThread extends Thread {
    final ApplyUploadHandler callback;

    FileHashThread(ApplyUploadHandler callback) {
        this.callback = callback;
    }

    public void run()
    {
        callback.task.reportToken = SecurityUtil.getFileDigest(callback.task.uploadFilePath);
    }
}
