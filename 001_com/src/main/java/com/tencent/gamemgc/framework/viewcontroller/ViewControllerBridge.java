/*
 * Entry point a host Activity or Fragment uses to drive a controller tree. It wraps a
 * RootViewController and turns each host lifecycle callback into a visit event that carries the
 * host type, dispatched from the root with recursively false. ViewController.dispatchHostEvent
 * maps the same codes back to the created, started, resumed and activity-result handling. Children
 * are added through the root.
 */
package com.tencent.gamemgc.framework.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tencent.gamemgc.framework.viewcontroller.treestruct.TreeNode;

public class ViewControllerBridge {
    private Context context;
    private RootViewController rootController;

    public ViewControllerBridge(Activity activity) {
        this(new RootViewController(activity));
    }

    public ViewControllerBridge(Fragment fragment) {
        this(new RootViewController(fragment));
    }

    public ViewControllerBridge(RootViewController rootController) {
        // Read after the root's constructor has called setContext, so it holds the host's
        // activity.
        this.context = rootController.getContext();
        setRootController(rootController);
    }

    private void setRootController(RootViewController rootController) {
        this.rootController = rootController;
    }

    public RootViewController getRootController() {
        return this.rootController;
    }

    /**
     * Sends the code that dispatchHostEvent treats as CREATE. isActiveHost compares hostType with
     * the root's host type, so a type that does not match leaves lifecycle state unchanged while
     * onHostEvent still fires.
     */
    public void sendCreate(HostType hostType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777215);
        event.setData(hostType);
        dispatchEvent(event, false);
    }

    /**
     * The destroy, stop and pause codes lead to exitCreated, exitStarted and exitResumed in the
     * controllers that receive them.
     */
    public void sendDestroy(HostType hostType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777214);
        event.setData(hostType);
        dispatchEvent(event, false);
    }

    public void sendStart(HostType hostType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777213);
        event.setData(hostType);
        dispatchEvent(event, false);
    }

    public void sendStop(HostType hostType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777212);
        event.setData(hostType);
        dispatchEvent(event, false);
    }

    public void sendPause(HostType hostType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777211);
        event.setData(hostType);
        dispatchEvent(event, false);
    }

    public void sendResume(HostType hostType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777210);
        event.setData(hostType);
        dispatchEvent(event, false);
    }

    public void sendActivityResult(HostType hostType, int requestCode,
                                   int resultCode, Intent data) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(
                -16777209);
        // The extra values travel in an ActivityResultTag. handleActivityResult passes them to
        // onActivityResult only when the host type is active.
        event.setData(new ActivityResultTag(hostType, requestCode, resultCode,
                data));
        dispatchEvent(event, false);
    }

    /**
     * recursively is passed through unchanged; each send method here passes false.
     */
    public void dispatchEvent(TreeNode.VisitEvent event, boolean recursively) {
        rootController.dispatchEvent(event, recursively);
    }

    public void addChild(ViewController child, int viewId) {
        // viewId greater than 0 places the child's view at that id inside the root's view.
        rootController.addChild(child, viewId);
    }


    /**
     * Holds an activity result together with the host type it came from, and is the event data for
     * the activity-result code. Its fields are set only in the constructor.
     */
    public static class ActivityResultTag {
        private HostType hostType;
        private int requestCode;
        private int resultCode;
        private Intent data;

        public ActivityResultTag(HostType hostType, int requestCode,
                                 int resultCode, Intent data) {
            super();
            this.hostType = hostType;
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public HostType getHostType() {
            return hostType;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }
    }
}
