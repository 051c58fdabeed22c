/*
 * Base node of a controller tree that follows the lifecycle of an Android host. Each controller
 * owns a TreeNode that holds itself. Dispatched events become visits on that tree, which reach
 * handleVisitEvent, and feedback, end and cancel notifications come back through the feedback
 * listener to the route methods. handleVisitEvent first turns host event codes into created,
 * started and resumed transitions, then calls onVisitBegin. addChild binds the context, places the
 * child's view, links the nodes and replays the host's current state; removeChild unlinks and
 * restores the layout.
 */
package com.tencent.gamemgc.framework.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamemgc.common.util.ViewUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.treestruct.TreeNode;

public class ViewController {
    private static final ALog.ALogger logger = new ALog.ALogger("ViewController",
            "ViewController");

    public enum HostEventType {
        CREATE, DESTROY, START, STOP, PAUSE, RESUME, ACTIVITY_RESULT;
    }

    private Context context;
    private View view;
    /**
     * The view that this controller's view replaced in its parent's layout, if any.
     */
    private View displacedView;
    /**
     * Stored as given by setArguments; getArguments returns null until it has been called.
     */
    private Object[] arguments;

    /**
     * Holds this controller as its data; getParent and getChildren read the tree structure through
     * it.
     */
    private TreeNode<ViewController> tree = new TreeNode<ViewController>(this);
    private TreeNode.OnVisitListener<ViewController> visitListener;
    /**
     * Routes tree feedback to this controller's hooks. The source given to onVisitFeedback is the
     * controller of the node the tree reports, which can differ from this one.
     */
    private final TreeNode.OnVisitFeedbackListener<ViewController> feedbackListener = new TreeNode.OnVisitFeedbackListener<ViewController>() {

        @Override
        public void onFeedbackReceived(TreeNode.VisitEvent event, Object feedback,
                                       TreeNode<ViewController> currentNode) {
            routeVisitFeedback(event, feedback, currentNode.getData());
        }

        @Override
        public void onFeedbackFinished(TreeNode.VisitEvent event, TreeNode<ViewController> node) {
            routeVisitEnd(event);
        }

        @Override
        public void onFeedbackReset(TreeNode.VisitEvent event, TreeNode<ViewController> node) {
            routeVisitCancel(event);
        }
    };

    /**
     * Makes bindContext take effect only once, so a re-added child keeps its first context and
     * this path does not run onInit again.
     */
    private boolean contextBound;
    /**
     * created, started and resumed stop each lifecycle callback from firing twice in a row: the
     * enter and exit methods act only when the flag actually changes.
     */
    private boolean created;
    private boolean started;
    private boolean resumed;

    public ViewController() {
        // Every visit reaching this node goes to handleVisitEvent, which subclasses can override.
        visitListener = new TreeNode.OnVisitListener<ViewController>() {

            @Override
            public void onVisit(TreeNode.VisitEvent event, TreeNode<ViewController> node) {
                handleVisitEvent(event);
            }
        };
        registerListeners();
    }

    private void registerListeners() {
        tree.setVisitListener(visitListener);
        tree.setFeedbackListener(feedbackListener);
    }

    private void bindContext(Context context) {
        if (!contextBound) {
            contextBound = true;
            setContext(context);
        }
    }

    /**
     * Always calls onInit as well, so each call, including the one in the root constructor, reruns
     * subclass initialization.
     */
    protected void setContext(Context context) {
        this.context = context;
        onInit();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 获取这个controller树的顶层RootViewController
     */
    public RootViewController getRootController() {
        // Walks up the parent links until it reaches a RootViewController. A lone root returns
        // itself, because the loop is skipped and current is this. A chain whose top is not a root
        // gives null. Example: child under root: current becomes root, then parent becomes null,
        // and root is returned.
        ViewController parent = getParent(), current = this;
        while (parent != null && !(current instanceof RootViewController)) {
            ViewController next = parent.getParent();
            current = parent;
            parent = next;
        }
        return current instanceof RootViewController ? (RootViewController) current
                : null;
    }

    /**
     * Get the associated Activity.
     */
    public Activity getActivity() {
        RootViewController root = getRootController();
        return root == null ? null : root.getActivity();
    }

    /**
     * Get the associated Fragment.
     */
    protected Fragment getFragment() {
        RootViewController root = getRootController();
        return root == null ? null : root.getFragment();
    }

    protected void setView(View view) {
        this.view = view;
    }

    protected void inflateLayout(int layoutId) {
        // Needs the context set first. The null parent means the XML root's layout params are not
        // resolved against a container.
        setView(LayoutInflater.from(context).inflate(layoutId, null));
    }

    protected View findView(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public View getView() {
        return view;
    }

    /**
     * 设置参数
     *
     * @see {@link #getArguments()}
     */
    public void setArguments(Object... arguments) {
        this.arguments = arguments;
    }

    /**
     * 返回 ViewController#setArguments(Object...) 传入的参数
     *
     * @see {@link #setArguments(Object...)}
     */
    protected Object[] getArguments() {
        return this.arguments;
    }

    /**
     * 添加一个子ViewController
     * viewId大于0时，子控制器的View将放到当前View中该id对应的位置
     */
    public void addChild(ViewController child, int viewId) {
        // Order matters here. The context is bound first so the child's onInit can build its view
        // before placeView uses it. The host state is replayed only after the nodes are linked, so
        // that getRootController can reach the root.
        child.bindContext(context);
        placeView(child, viewId);
        tree.addChild(child.getTree());
        child.attachToHost();
    }

    public void removeChild(ViewController child) {
        // detachFromHost runs only when the tree reports that the node really was a child.
        if (tree.removeChild(child.getTree())) {
            child.detachFromHost();
        }
        // The view is taken out of the layout only if looking up its id under this view finds that
        // very view, so views placed elsewhere are left alone.
        if (child.getView() != null && view != null) {
            View view = this.view.findViewById(child.getView().getId());
            if (view == child.getView()) {
                removeControllerView(child);
            }
        }
    }

    private void removeControllerView(ViewController child) {
        // If placeView swapped the child's view in for an existing view, the displaced view is put
        // back; otherwise the child's view is just removed from its parent.
        if (child.displacedView != null) {
            ViewUtils.replaceView(child.displacedView, child.getView());
            child.displacedView = null;
        } else {
            ViewGroup parentView = (ViewGroup) child.getView().getParent();
            parentView.removeView(child.getView());
        }
    }

    public void detach() {
        if (getParent() != null) {
            getParent().removeChild(this);
        }
    }

    public ViewController[] getChildren() {
        TreeNode<ViewController>[] childNodes = tree.getChildren();
        // Builds a new array from the current child nodes, so changing the array does not change
        // the tree.
        ViewController[] controllers = new ViewController[childNodes.length];
        for (int i = 0; i < childNodes.length; i++) {
            controllers[i] = childNodes[i].getData();
        }
        return controllers;
    }

    public ViewController getParent() {
        return tree.getParent() == null ? null : tree.getParent().getData();
    }

    public void dispatchEvent(TreeNode.VisitEvent event, boolean recursively) {
        tree.visit(event, recursively);
    }

    protected void dispatchFeedback(TreeNode.VisitEvent event, Object feedback) {
        tree.publishFeedback(event, feedback);
    }

    /**
     * 当前是否在控制器所在的(主)线程上
     */
    protected boolean runInControllerThread() {
        // True on the main thread, whose looper is the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * These host checks give false when the tree has no root or the root has no host.
     */
    protected boolean isHostCreated() {
        ViewControllerHost root = findHost();
        return root == null ? false : root.isCreated();
    }

    protected boolean isHostStarted() {
        ViewControllerHost root = findHost();
        return root == null ? false : root.isStarted();
    }

    protected boolean isHostResumed() {
        ViewControllerHost root = findHost();
        return root == null ? false : root.isResumed();
    }

    private ViewControllerHost findHost() {
        RootViewController root = getRootController();
        return root == null ? null : root.getHost();
    }

    protected void attachToHost() {
        // onAttach runs first. Then the create, start and resume codes are posted in that order
        // for each stage the host has reached, so a child added to a resumed host goes through
        // created, started and resumed. Each one is dispatched with recursively false and
        // HostType.DUMMY, which isActiveHost always accepts.
        onAttach();
        if (isHostCreated()) {
            postHostEvent(-16777215);
        }
        if (isHostStarted()) {
            postHostEvent(-16777213);
        }
        if (isHostResumed()) {
            postHostEvent(-16777210);
        }
    }

    protected void detachFromHost() {
        // Mirrors attachToHost in reverse: pause, then stop, then destroy, and onDetach runs last.
        if (isHostResumed()) {
            postHostEvent(-16777211);
        }
        if (isHostStarted()) {
            postHostEvent(-16777212);
        }
        if (isHostCreated()) {
            postHostEvent(-16777214);
        }
        onDetach();
    }

    private void postHostEvent(int eventType) {
        TreeNode.VisitEvent event = new TreeNode.VisitEvent(eventType);
        // DUMMY marks these as internal events: onHostEvent still sees them, but the deprecated
        // onHost callbacks are skipped.
        event.setData(HostType.DUMMY);
        dispatchEvent(event, false);
    }

    // lifecycle functions

    protected void onInit() {
    }

    private void enterCreated() {
        if (!created) {
            created = true;
            onCreate();
        }
    }

    protected void exitCreated() {
        if (created) {
            created = false;
            onDestroy();
        }
    }

    public void enterStarted() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    private void exitStarted() {
        if (started) {
            started = false;
            onStop();
        }
    }

    private void exitResumed() {
        if (resumed) {
            resumed = false;
            onPause();
        }
    }

    private void enterResumed() {
        if (!resumed) {
            resumed = true;
            onResume();
        }
    }

    private void handleActivityResult(int requestCode, int resultCode,
                                      Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onAttach() {
    }

    protected void onDetach() {
    }

    @Deprecated
    protected void onHostCreate(HostType hostType) {
    }

    @Deprecated
    protected void onHostDestroy(HostType hostType) {
    }

    @Deprecated
    protected void onHostStart(HostType hostType) {
    }

    @Deprecated
    protected void onHostStop(HostType hostType) {
    }

    @Deprecated
    protected void onHostPause(HostType hostType) {
    }

    @Deprecated
    protected void onHostResume(HostType hostType) {
    }

    /**
     * tag is the ActivityResultTag for ACTIVITY_RESULT and null for every other event type.
     */
    protected void onHostEvent(HostEventType eventType, HostType hostType, Object tag) {

    }

    // handle events

    protected void handleVisitEvent(TreeNode.VisitEvent event) {
        // Host dispatch runs before onVisitBegin, so a subclass sees the updated lifecycle state
        // inside onVisitBegin.
        dispatchHostEvent(event);
        onVisitBegin(event);
    }

    protected void onVisitBegin(TreeNode.VisitEvent event) {
    }

    protected void onVisitEnd(TreeNode.VisitEvent event) {
    }

    protected void onVisitCancel(TreeNode.VisitEvent event) {
    }

    protected void onVisitFeedback(TreeNode.VisitEvent event, Object feedback,
                                   ViewController source) {
    }

    /**
     * A real host event applies only when its type equals the type reported by the root's host. In
     * a tree whose root host reports FRAGMENT, a FRAGMENT event changes state, while an ACTIVITY
     * event reaches only onHostEvent.
     */
    private boolean isActiveHost(HostType hostType) {
        if (hostType == HostType.DUMMY) {
            return true;
        }
        RootViewController root = getRootController();
        return root == null ? false : hostType == root.getHostType();
    }

    private void dispatchHostEvent(TreeNode.VisitEvent event) {
        // Each case calls onHostEvent, then changes lifecycle state only for an active host type,
        // then calls the deprecated per-stage callback only for a non-DUMMY type. Other codes do
        // nothing here, and onVisitBegin still runs for them.
        switch (event.getEventType()) {
            case -16777215: {
                // For the six lifecycle codes the event data must be a HostType, or the cast
                // throws.
                HostType hostType = (HostType) event.getData();
                onHostEvent(HostEventType.CREATE, hostType, null);
                if (isActiveHost(hostType)) {
                    enterCreated();
                }
                if (hostType != HostType.DUMMY) {
                    onHostCreate(hostType);
                }
                break;
            }

            case -16777214: {
                HostType hostType = (HostType) event.getData();
                onHostEvent(HostEventType.DESTROY, hostType, null);
                if (isActiveHost(hostType)) {
                    exitCreated();
                }
                if (hostType != HostType.DUMMY) {
                    onHostDestroy(hostType);
                }
                break;
            }

            case -16777213: {
                HostType hostType = (HostType) event.getData();
                onHostEvent(HostEventType.START, hostType, null);
                if (isActiveHost(hostType)) {
                    enterStarted();
                }
                if (hostType != HostType.DUMMY) {
                    onHostStart(hostType);
                }
                break;
            }

            case -16777212: {
                HostType hostType = (HostType) event.getData();
                onHostEvent(HostEventType.STOP, hostType, null);
                if (isActiveHost(hostType)) {
                    exitStarted();
                }
                if (hostType != HostType.DUMMY) {
                    onHostStop(hostType);
                }
                break;
            }

            case -16777211: {
                HostType hostType = (HostType) event.getData();
                onHostEvent(HostEventType.PAUSE, hostType, null);
                if (isActiveHost(hostType)) {
                    exitResumed();
                }
                if (hostType != HostType.DUMMY) {
                    onHostPause(hostType);
                }
                break;
            }

            case -16777210: {
                HostType hostType = (HostType) event.getData();
                onHostEvent(HostEventType.RESUME, hostType, null);
                if (isActiveHost(hostType)) {
                    enterResumed();
                }
                if (hostType != HostType.DUMMY) {
                    onHostResume(hostType);
                }
                break;
            }

            case -16777209:
                // For this code the data is an ActivityResultTag that carries the host type,
                // rather than a bare HostType.
                ViewControllerBridge.ActivityResultTag tag = (ViewControllerBridge.ActivityResultTag) event.getData();
                HostType hostType = tag.getHostType();
                onHostEvent(HostEventType.ACTIVITY_RESULT, hostType, tag);
                if (isActiveHost(hostType)) {
                    handleActivityResult(tag.getRequestCode(),
                            tag.getResultCode(), tag.getData());
                }
                break;
        }
    }

    protected void routeVisitEnd(TreeNode.VisitEvent event) {
        onVisitEnd(event);
    }

    protected void routeVisitCancel(TreeNode.VisitEvent event) {
        onVisitCancel(event);
    }

    protected void routeVisitFeedback(TreeNode.VisitEvent event,
                                      Object feedback, ViewController source) {
        onVisitFeedback(event, feedback, source);
    }

    /**
     * Does nothing unless viewId is positive, both views exist and the id is found. A target that
     * has a parent is replaced by the child's view and kept as displacedView for
     * removeControllerView. A target without a parent receives the child's view through
     * setChildView.
     */
    private void placeView(ViewController child, int viewId) {
        View childView = child.getView();
        if (viewId > 0 && view != null && childView != null) {
            View targetView = view.findViewById(viewId);
            if (targetView != null) {
                if (targetView.getParent() != null) {
                    child.displacedView = targetView;
                    ViewUtils.replaceView(childView, targetView);
                } else {
                    ViewUtils.setChildView(childView, targetView);
                }
            }
        }
    }

    // internal

    TreeNode<ViewController> getTree() {
        return tree;
    }

}
