/*
 * Thread-pool job that runs the manager's upload step on a pool thread; its null result carries
 * nothing.
 */
package com.tencent.component.net.http.upload;

import com.tencent.component.utils.thread.ThreadPool;

class RunUploadJob implements ThreadPool.Job<Object> {

    final UploadManager mObject;

    RunUploadJob(UploadManager manager) {
        mObject = manager;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        mObject.runUpload();
        return null;
    }
}
