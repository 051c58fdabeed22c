/*
 * Activity that hosts view controllers through a ViewControllerBridge and relays each lifecycle
 * callback and activity result to it, tagged with HostType.ACTIVITY. onCreate is final and runs in
 * a fixed order: setupBridge creates the bridge, initLayout lets subclasses build views and add
 * controllers, then attachBridge sends create. Boolean flags track created, started, resumed and
 * destroyed state for the ViewControllerHost queries. The setContentView overloads use the normal
 * activity path while contentView is null, and otherwise go through ViewUtils.attachView.
 */
package com.tencent.gamemgc.common.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamemgc.common.util.ViewUtils;
import com.tencent.gamemgc.framework.viewcontroller.HostType;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.framework.viewcontroller.ViewControllerBridge;
import com.tencent.gamemgc.framework.viewcontroller.ViewControllerHost;

public class MGCVCActivity extends MGCActivity implements ViewControllerHost {

    private View contentView;

    /**
     * Final, so subclasses hook in through initLayout instead. The bridge must exist before
     * initLayout because addViewController uses it, and sendCreate goes out only after the layout
     * is built.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBridge(savedInstanceState);
        // xml setup
        initLayout();
        attachBridge(savedInstanceState);
    }

    protected void initLayout() {

    }

    protected void setupBridge(Bundle bundle) {
        // Create Bridge
        createBridge();
        destroyed = false;
    }

    /**
     * bridgeAttached turns true only after sendCreate returns, so isCreated reports false while
     * controllers are handling create.
     */
    protected void attachBridge(Bundle bundle) {
        viewController.sendCreate(getHostType());
        bridgeAttached = true;
    }

    private boolean bridgeAttached;

    private void createBridge() {
        viewController = new ViewControllerBridge(this);
    }

    /**
     * Only usable between setupBridge and onDestroy, because the bridge is null outside that span.
     */
    public void addViewController(ViewController vc, int location) {
        this.viewController.addChild(vc, location);
    }

    /**
     * started and resumed are set only after the bridge is notified and cleared before it is told
     * to stop or pause. During any of these sends, the flags therefore report the host as not
     * started or not resumed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.viewController.sendStart(getHostType());
        started = true;
    }

    @Override
    protected void onStop() {
        started = false;
        this.viewController.sendStop(getHostType());
        super.onStop();
    }

    @Override
    protected void onPause() {
        resumed = false;
        this.viewController.sendPause(getHostType());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.viewController.sendResume(getHostType());
        resumed = true;
    }

    /**
     * Flags are updated before sendDestroy, so controllers already see the host as destroyed. The
     * bridge is then dropped and must not be used after this point.
     */
    @Override
    protected void onDestroy() {
        bridgeAttached = false;
        destroyed = true;
        this.viewController.sendDestroy(getHostType());
        this.viewController = null;
        super.onDestroy();
    }

    /**
     * Results are forwarded after the activity's own handling and need the bridge to still exist.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.viewController.sendActivityResult(getHostType(), requestCode, resultCode, data);
    }

    private ViewControllerBridge viewController;

    private boolean resumed;
    private boolean started;
    private boolean destroyed;

    @Override
    public HostType getHostType() {
        return HostType.ACTIVITY;
    }

    @Override
    public boolean isCreated() {
        return bridgeAttached;
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    public boolean isHostResumed() {
        return this.resumed;
    }

    public boolean isHostDestroyed() {
        return destroyed;
    }

    /**
     * With contentView null this is the normal activity path. Otherwise the inflated layout is
     * passed to ViewUtils.attachView together with contentView, and, unlike the View overloads,
     * contentView is not updated.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (contentView == null) {
            super.setContentView(layoutResID);
        } else {
            ViewUtils.attachView(LayoutInflater.from(this).inflate(layoutResID, null), contentView);
        }
    }

    @Override
    public void setContentView(View view) {
        // When contentView is set, it is switched to the new view after attaching, so the next
        // call works against that view.
        if (contentView == null) {
            super.setContentView(view);
        } else {
            ViewUtils.attachView(view, contentView);
            contentView = view;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (contentView == null) {
            super.setContentView(view, params);
        } else {
            ViewUtils.attachView(view, contentView, params);
            contentView = view;
        }
    }

}
