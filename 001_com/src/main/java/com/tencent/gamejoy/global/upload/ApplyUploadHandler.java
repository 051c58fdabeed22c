/*
 * Handles the server's reply to an upload application for a video task. On result code 0 it starts
 * a file-digest thread and a ContentUploader that reports to the task; any other code aborts the
 * task; a null reply does nothing.
 */
package com.tencent.gamejoy.global.upload;

class ApplyUploadHandler
        implements ApplyUpload.ApplyUploadCallback
{
    final VideoUploadTask task;

    ApplyUploadHandler(VideoUploadTask task)
    {
        this.task = task;
    }

    public void onResult(ApplyUpload.ApplyUploadResult applyRsp)
    {
        if (applyRsp != null) {
            if (applyRsp.resultCode == 0) {
                // The digest thread and the content upload start together, so the upload does not
                // wait for reportToken to be filled.
                new FileHashThread(this).start();
                ContentUploader uploader = new ContentUploader(task, applyRsp);
                uploader.setListener(task);
                uploader.start2();
            }
            else {
                task.abort(applyRsp.resultCode, applyRsp.resultMsg, applyRsp.resultMsg, true);
            }
        }
    }
}
