/*
 * Background job that waits half a second, then sends the manager's current BBS thread list to its
 * observers as event 11.
 */
package com.tencent.gamejoy.business.ric;

import android.os.SystemClock;

import com.tencent.component.utils.thread.ThreadPool;

class NotifyNormalJob implements ThreadPool.Job {

    final RichInContentManager manager;

    NotifyNormalJob(RichInContentManager manager) {
        this.manager = manager;
    }

    @Override
    public Object run(ThreadPool.JobContext arg0) {
        SystemClock.sleep(500);
        manager.notifyNormal(11, manager.getBbsThreads());
        return null;
    }

}
