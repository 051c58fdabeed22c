package com.tencent.gamemgc.common.ui.component.uimodule;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Base class for UIModule
 * <p/>
 * <p>
 * UI Module is a element of list view. Some examples are: header view,
 * 开播通知
 * footer view, ListView columns and rows.
 * <p>
 * Each UIModule has a BaseAdaptor.
 *
 */
public abstract class UIModule<UI> {
    protected UIModuleBridge bridge;
    public boolean enabled;

    public interface UIModuleBridge {
        public void onStatusChanged(int status);

        public void onComplete(boolean hasMoreItems, String msg);

        public void
                onLoadComplete(boolean hasMoreItems, boolean success, String msg); // load more
    }

    /**
     * Weak references, so a module never keeps its host alive.
     */
    private WeakReference<Fragment> fragmentRef;

    private WeakReference<Activity> activityRef;

    public UIModule(final Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Prefers the fragment's activity while the fragment is alive and falls back to the activity.
     * May return null.
     */
    public Activity getActivity() {
        Activity activity = null;
        Fragment fragment = null;

        if (this.fragmentRef != null) {
            fragment = this.fragmentRef.get();
        }

        if (fragment != null) {
            activity = fragment.getActivity();
        } else {
            if (this.activityRef != null) {
                activity = this.activityRef.get();
            }
        }

        return activity;
    }

    /**
     * Returns "" when the activity is gone.
     */
    public String getString2(int resId) {
        String result = "";

        Activity activity = getActivity();
        if (activity != null) {
            result = activity.getResources().getString(resId);
        }
        return result;
    }

    public abstract UI getAdapter();

    public void onCreate(Bundle savedInstanceState) {};

    // called by UIModuleListView when the list is refreshed
    public void onRefresh() {};

    // called by UIModuleListView when more items are requested
    public void onLoadMore() {};

    // called by the hosting page when it is destroyed
    public void onShow() {};

    // support UIModuleListView to check if module supports load-more
    public boolean isRefreshable() {
        return false;
    }

    public void setBridge(UIModuleBridge bridge) {
        this.bridge = bridge;
    }

    public void notifyComplete(boolean hasMoreItems) {
        notifyCompleteWithMessage(hasMoreItems, "");
    }

    /**
     * With no bridge set, notifications are dropped.
     */
    public void notifyCompleteWithMessage(boolean hasMoreItems, String msg) {
        if (this.bridge != null) {
            this.bridge.onComplete(hasMoreItems, msg);
        }
    }
    
    public void notifyLoadMore(boolean hasMoreItems) {
        notifyLoadComplete(hasMoreItems, true, "");
    }

    public void notifyLoadComplete(boolean hasMoreItems, boolean success, String msg) {
        if (this.bridge != null) {
            this.bridge.onLoadComplete(hasMoreItems, success, msg);
        }
    }

    protected void notifyStatus(int status) {
        if (this.bridge != null) {
            this.bridge.onStatusChanged(status);
        }
    }

}
