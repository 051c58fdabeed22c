/*
 * Fragment that hosts view controllers through a ViewControllerBridge whose root controller owns
 * the fragment's view. The bridge is created in onAttach and dropped in onDetach. onCreate is
 * final and calls setupBridge, initViews and attachBridge in that order. Lifecycle callbacks and
 * activity results are relayed with HostType.FRAGMENT. When the host is a MGCVCActivity,
 * onActivityCreated adds the root controller as a child of the activity's bridge at position 0.
 */
package com.tencent.gamemgc.common.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.HostType;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.framework.viewcontroller.ViewControllerBridge;
import com.tencent.gamemgc.framework.viewcontroller.ViewControllerHost;

/**
 * 通用组件机制
 */
public class MGCVCFragment extends MGCFragment implements ViewControllerHost {

    private static final ALog.ALogger logger = new ALog.ALogger("MGCComponents", "MGCVCFragment");

    /**
     * Kept apart from MGCFragment's own view field, because the overridden setFragmentView here
     * does not call the parent's.
     */
    private View contentView3;

    @Override
    protected void inflateView(int layoutResId) {
        setFragmentView(View.inflate(getActivity(), layoutResId, null));
    }

    /**
     * Also hands the view to the root controller, so it needs the bridge created in onAttach;
     * calling it before attach hits a null bridge.
     */
    @Override
    protected void setFragmentView(View view) {
        contentView3 = view;
        viewControllerBridge.getRootController().setView(contentView3);
    }

    @Override
    public View findView(int id) {
        return contentView3 == null ? null : contentView3.findViewById(id);
    }

    /**
     * Logs and throws IllegalStateException when no activity is attached. Otherwise the child goes
     * into this fragment's bridge at the given location.
     */
    public void addViewController(ViewController vc, int location) {
        // 容错
        if (getActivity() == null) {
            logger.d("addViewController: can't perform add for haven't attach to activity!");
            throw new IllegalStateException("addViewController: can't perform add for haven't attach to activity!");
        }
        viewControllerBridge.addChild(vc, location);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.viewControllerBridge = new ViewControllerBridge(this);
    }

    /**
     * Runs after onAttach, so the bridge already exists. Subclasses build views in initViews,
     * which is where inflateView or setFragmentView belong, and create is sent only after that.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBridge(savedInstanceState);
        // XML view
        initViews();
        // Notify onCreate
        attachBridge(savedInstanceState);
    }

    /**
     * The same view object is returned each time the view is rebuilt, so it is first removed from
     * any old parent. Null is returned if no view was set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView3 != null && contentView3.getParent() != null)
            ((ViewGroup) contentView3.getParent()).removeView(contentView3);
        return contentView3;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the host activity is not a MGCVCActivity, the root controller is left without a
        // parent controller.
        if (getActivity() instanceof MGCVCActivity) {
            ((MGCVCActivity) getActivity()).addViewController(viewControllerBridge.getRootController(), 0);
        }
    }

    protected void initViews() {

    }

    protected void setupBridge(Bundle bundle) {
        // [SET] life cycle
        destroyed = false;
    }

    /**
     * bridgeAttached turns true only after create has been sent.
     */
    protected void attachBridge(Bundle bundle) {
        this.viewControllerBridge.sendCreate(getHostType());
        bridgeAttached = true;
    }

    /**
     * started is set after sendStart and cleared after sendStop; resumed is set after sendResume
     * and cleared before sendPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.viewControllerBridge.sendStart(getHostType());
        started = true;
    }

    @Override
    public void onStop() {
        this.viewControllerBridge.sendStop(getHostType());
        started = false;
        super.onStop();
    }

    @Override
    public void onPause() {
        resumed = false;
        this.viewControllerBridge.sendPause(getHostType());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.viewControllerBridge.sendResume(getHostType());
        resumed = true;
    }

    /**
     * Unlike the activity, the bridge is kept here because onDetach still uses it and clears it
     * there.
     */
    @Override
    public void onDestroy() {
        bridgeAttached = false;
        destroyed = true;
        this.viewControllerBridge.sendDestroy(getHostType());
        super.onDestroy();
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        // Releases the root controller's view when the fragment's view is torn down. contentView3
        // itself is kept, so onCreateView can return it again.
        this.viewControllerBridge.getRootController().setView((View) null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Detaches the root controller and drops the bridge; a later onAttach creates a new one.
        this.viewControllerBridge.getRootController().detach();
        this.viewControllerBridge = null;
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is skipped when the bridge is null, which is the case outside the span from
        // onAttach to onDetach.
        if (this.viewControllerBridge != null)
            this.viewControllerBridge.sendActivityResult(getHostType(), requestCode, resultCode, data);
    }

    private ViewControllerBridge viewControllerBridge;

    private boolean bridgeAttached;
    private boolean resumed;
    private boolean started;

    @Override
    public HostType getHostType() {
        return HostType.FRAGMENT;
    }

    @Override
    public boolean isCreated() {
        return bridgeAttached;
    }

    public boolean isHostResumed() {
        return this.resumed;
    }

    private boolean destroyed;

    @Override
    public boolean isStarted() {
        return this.started;
    }

}
