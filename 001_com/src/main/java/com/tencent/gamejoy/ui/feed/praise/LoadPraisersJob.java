/*
 * A thread-pool job that PraiseActivity submits after storing new praisers; its run touches
 * nothing and returns null.
 */
package com.tencent.gamejoy.ui.feed.praise;

import com.tencent.component.utils.thread.ThreadPool;

class LoadPraisersJob implements ThreadPool.Job {

    final PraiseActivity activity;

    LoadPraisersJob(PraiseActivity activity) {
        this.activity = activity;
    }



    @Override
    public Object run(ThreadPool.JobContext jc) {


        return null;

    }
}
