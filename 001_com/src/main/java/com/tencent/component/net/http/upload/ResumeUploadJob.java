/*
 * Background job that loads stored upload tasks into the manager. It marks them resumed only after
 * resumeTasks returns, then schedules uploading.
 */
package com.tencent.component.net.http.upload;

import com.tencent.component.utils.thread.ThreadPool;

class ResumeUploadJob implements ThreadPool.Job<Object> {

    final UploadManager mObject;

    ResumeUploadJob(UploadManager manager) {
        mObject = manager;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        mObject.resumeTasks(mObject.taskStore.loadTasks());
        mObject.tasksResumed = true;
        mObject.scheduleUpload();
        return null;
    }
}
