/*
 * Background thread that computes the task file's digest into reportToken and only then calls
 * reportUpload, so the report always sees the digest.
 */
package com.tencent.gamejoy.global.upload;

import com.tencent.component.utils.SecurityUtil;

class ContentHashThread extends Thread
{
    final ContentUploader uploader;

    ContentHashThread(ContentUploader uploader)
    {
        this.uploader = uploader;
    }

    @Override
    public void run()
    {
        uploader.task.reportToken = SecurityUtil.getFileDigest(uploader.task.uploadFilePath);
        uploader.reportUpload();
    }
}
