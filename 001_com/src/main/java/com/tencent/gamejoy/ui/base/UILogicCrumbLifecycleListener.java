/*
 * Forwards activity lifecycle events from the application-wide callback list to a single
 * UILogicCrumb. Each forwarding callback first asks the crumb whether the activity is its owner,
 * so events from other activities are dropped. The created event maps to onRestoreState, the save
 * event to onSaveState and activity results to doActivityResult. On the owner's destruction the
 * crumb gets onDestroy and the listener then removes itself from the application, which ends all
 * forwarding.
 */
package com.tencent.gamejoy.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.app.DLApp;

/**
 * 把所属Activity的生命周期回调转发给UILogicCrumb
 */
class UILogicCrumbLifecycleListener implements BaseApplication.ActivityLifecycleCallbacks {

    final UILogicCrumb crumb;

    UILogicCrumbLifecycleListener(UILogicCrumb crumb) {
        this.crumb = crumb;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (crumb.isOwnerActivity(activity)) {
            // The saved-state bundle from the created event is handed over as restored state, so
            // the crumb restores during creation.
            crumb.onRestoreState(savedInstanceState);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.onResume();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.onStop();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.onPause();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.onDestroy();
            ((BaseApplication)DLApp.getAppContext()).removeActivityCallback(this);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.onSaveState(outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.onStart();
        }
    }

    /**
     * Finish is never forwarded.
     */
    @Override
    public void onActivityFinished(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (crumb.isOwnerActivity(activity)) {
            crumb.doActivityResult(requestCode, resultCode, data);
        }
    }

}
