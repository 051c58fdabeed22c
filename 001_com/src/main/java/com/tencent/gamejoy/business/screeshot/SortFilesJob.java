/*
 * Thread-pool job that sorts a screenshot file array newest first and delivers it to the callback,
 * keeping large sorts off the calling thread.
 */
package com.tencent.gamejoy.business.screeshot;

import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;

final class SortFilesJob implements ThreadPool.Job {
    
    final File[] files;
    final ScreenShotUtils.OnSortFilesCallBack callBack;

    SortFilesJob(File[] files, ScreenShotUtils.OnSortFilesCallBack callBack) {
        this.files = files;
        this.callBack = callBack;
    }

    @Override
    public File run(ThreadPool.JobContext arg0) {
        // The callback runs on the worker thread, not on the thread that called sortFiles.
        ScreenShotUtils.sortFilesAndCallBack(files, callBack);
        return null;
    }
    
}
