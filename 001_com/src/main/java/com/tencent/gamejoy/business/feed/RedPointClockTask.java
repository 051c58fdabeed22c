package com.tencent.gamejoy.business.feed;

import com.tencent.component.utils.clock.Clock;
import com.tencent.component.utils.clock.OnClockListener;

/**
 * Each tick of the red point clock asks the server again; the clock keeps running until it is
 * cancelled.
 */
class RedPointClockTask implements OnClockListener {
    private final UserHasRedPointManager manager;

    RedPointClockTask(UserHasRedPointManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onClockArrived(Clock clock) {
        manager.sendCheckHasRedPoint();
        return true;
    }
}
