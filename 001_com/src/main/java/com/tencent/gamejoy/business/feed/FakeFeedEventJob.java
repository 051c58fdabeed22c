package com.tencent.gamejoy.business.feed;

import com.tencent.component.event.Event;
import com.tencent.component.utils.thread.ThreadPool;

/**
 * Runs FakeFeedLogic.handleEvent on a pool thread.
 */
class FakeFeedEventJob implements ThreadPool.Job {

    final FakeFeedLogic logic;

    final Event event;

    FakeFeedEventJob(FakeFeedLogic logic, Event event) {
        this.logic = logic;
        this.event = event;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        logic.handleEvent(event);
        return null;
    }
}
