/*
 * Adds a refresh round-trip on top of the controller tree. refresh dispatches a refresh event
 * recursively, and each controller it reaches records the event as pending and runs
 * onRefreshStart. Each one later answers through resolveRefresh, which publishes a Boolean as
 * feedback. Any false answer marks the refresh as deferred. When the visit ends or is cancelled,
 * the pending event is cleared, and onRefreshDone or onRefreshEnded learns whether no deferral was
 * seen.
 */
package com.tencent.gamemgc.framework.viewcontroller;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.treestruct.TreeNode;

/**
 * 能感知刷新事件的ViewController
 */
public abstract class RefreshableViewController extends ViewController {
    private static final ALog.ALogger logger = new ALog.ALogger("ViewController",
            "RefreshableViewController");
    private TreeNode.VisitEvent pendingEvent;
    private boolean refreshDeferred;

    public void registerRefreshListener() {
        // 注册反向访问回调，用于接收刷新事件
        getTree().addFeedbackFilter(
                new TreeNode.VisitFeedbackFilter() {
                    @Override
                    public boolean accept(TreeNode.VisitEvent event) {
                        if (event.getEventType() == -33554431) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    public final void refresh() {
        // A non-null pendingEvent means a refresh visit has begun on this controller and has not
        // yet ended or been cancelled, so a second call only logs a warning.
        if (pendingEvent != null) {
            logger.warn("refresh is already on going");
        } else {// 刷新
            dispatchEvent(new TreeNode.VisitEvent(-33554431),
                    true);
        }
    }

    protected abstract void onRefreshStart();

    protected void onRefreshEnded(boolean succeed) {
    }

    protected void onRefreshDone(boolean succeed) {
    }

    public void resolveRefresh(boolean succeed) {
        // resolveRefresh is only valid between onRefreshStart and the end or cancel of that visit;
        // outside that window it only logs an error.
        if (pendingEvent == null) {
            logger.error("There is not exist pending refresh event");
        } else {
            // The succeed flag travels as the feedback object, and onVisitFeedback casts it back
            // to Boolean.
            dispatchFeedback(pendingEvent, succeed);

        }
    }

    @Override
    protected void onVisitBegin(TreeNode.VisitEvent event) {
        super.onVisitBegin(event);
        if (event.getEventType() == -33554431) {
            // Reset at the start of each refresh so a false answer from an earlier round does not
            // mark this round as deferred.
            refreshDeferred = false;
            pendingEvent = event;

            onRefreshStart();
        }
    }

    @Override
    protected void onVisitEnd(TreeNode.VisitEvent event) {
        super.onVisitEnd(event);
        if (event.getEventType() == -33554431) {
            pendingEvent = null;

            // succeed is true only if no false feedback arrived during this visit; feedback true
            // then false gives false.
            notifyRefreshDone(!refreshDeferred);
        }
    }

    @Override
    protected void onVisitCancel(TreeNode.VisitEvent event) {
        super.onVisitCancel(event);
        if (event.getEventType() == -33554431) {
            pendingEvent = null;

            notifyRefreshEnded(!refreshDeferred);
        }
    }

    @Override
    protected void onVisitFeedback(TreeNode.VisitEvent event, Object feedback,
            ViewController source) {
        super.onVisitFeedback(event, feedback, source);
        if (event.getEventType() == -33554431) {
            // Refresh feedback must be a Boolean; any other type or null throws here.
            boolean done = (Boolean) feedback;
            if (!done) {
                this.refreshDeferred = true;
            }
        }
    }

    private void notifyRefreshDone(boolean succeed) {
        onRefreshDone(succeed);
    }

    private void notifyRefreshEnded(boolean succeed) {
        onRefreshEnded(succeed);
    }
}
