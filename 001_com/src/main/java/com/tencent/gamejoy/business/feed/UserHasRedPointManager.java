/*
 * A singleton that checks the server for a red-point flag. Its clock runs while logged in:
 * "syblogin" events with what 1 start a repeating SimpleClock whose task is given this manager,
 * and what 2 cancels it. sendCheckHasRedPoint sends a HasRedPointRequest built from
 * FriendDynamicManager's last view time. For command 2091, a response with hasPoint set becomes
 * event 1, and any other becomes event 2. Both events carry the response and the request's
 * lastViewTime, while failures are only logged.
 */
package com.tencent.gamejoy.business.feed;

import TelreZo.TBodyHasRedPointResp;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observable;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.clock.SimpleClock;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.circle.FriendDynamicManager;
import com.tencent.gamejoy.protocol.business.HasRedPointRequest;

public class UserHasRedPointManager extends Observable implements Observer,
        ProtocolRequestListener {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    private static volatile UserHasRedPointManager instance;// 单例  
    /**
     * Volatile so the null checks see the latest clock; startClock and stopClock also synchronize
     * on this manager.
     */
    private volatile SimpleClock clock;//定时器

    private UserHasRedPointManager() {
        super("UserHasRedPoint");
    }

    /**
     * The first null check avoids locking once the instance exists. The second, under the class
     * lock, stops two racing threads from each creating one.
     */
    public static UserHasRedPointManager getInstance() {
        if (instance == null) {
            synchronized (UserHasRedPointManager.class) {
                if (instance == null) {
                    instance = new UserHasRedPointManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void receive(Event object) {
        onNotify(object);
    }

    /**
     * Repeated login events keep the existing clock, so at most one clock runs.
     */
    private synchronized void startClock() {
        if (clock == null) {
            clock = SimpleClock.set(180000L, 0L, new RedPointClockTask(this));
        }
    }

    private synchronized void stopClock() {
        // A null clock makes stop a no-op; clearing the field after cancelling lets the next login
        // start a new clock.
        if (clock != null) {
            SimpleClock.cancel(clock);
            clock = null;
        }
    }

    @Override
    public void onNotify(Event event) {
        // Events from any other source, or with what values other than 1 or 2, are ignored.
        String name = event.source.name;
        if ("syblogin".equals(name)) {
            switch (event.what) {
                case 1:
                    startClock();
                    break;
                case 2:
                    stopClock();
            }
        }
    }

    @Override
    public void onRequestSucessed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        switch (cmdId) {
            case 2091:
                // A null response or a null business body ends without any event.
                if (null == response) {
                    return;
                }
                TBodyHasRedPointResp hasRedPointResp = (TBodyHasRedPointResp) response
                        .getBusiResponse();
                if (null == hasRedPointResp) {
                    return;
                }
                if (hasRedPointResp.hasPoint) {
                    DLog.debug("Huey", "WHAT_HAS_RED_POINT:");
                    // The request is assumed to be the HasRedPointRequest sent by
                    // sendCheckHasRedPoint, whose lastViewTime is passed on.
                    HasRedPointRequest realRequest = (HasRedPointRequest) request;
                    notifyNormal(1, hasRedPointResp,
                            realRequest.lastViewTime);
                } else {
                    DLog.debug("Huey", "WHAT_HAS_NOT_RED_POINT:");
                    HasRedPointRequest realRequest = (HasRedPointRequest) request;
                    notifyNormal(2, hasRedPointResp,
                            realRequest.lastViewTime);
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        // Failures send no event, so observers get nothing until a later check succeeds.
        DLog.debug("Huey", "onRequestFailed:");
    }

    public void sendCheckHasRedPoint() {
        DLog.debug("Huey", "sendCheckHasRedPoint:" + FriendDynamicManager.getLastViewTime());
        // The last view time is read once for the log and again for the request.
        HasRedPointRequest request = new HasRedPointRequest(null,
                FriendDynamicManager.getLastViewTime());
        request.setListener(this);
        GameJoyProtocolManager.getInstance().send(request);
    }
}
