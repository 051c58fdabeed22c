/*
 * Ties upgrade checks to a lifecycle owner: on create it runs the shared AppUpgradeManager check,
 * and on destroy it drops the singleton so the next create builds one with the new context.
 */
package com.tencent.wegame.mangod.upgrade;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

public class AppUpgradeObserver implements LifecycleObserver {

    private Context context;

    public AppUpgradeObserver(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        AppUpgradeManager.getInstance(context).checkUpgrade();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        AppUpgradeManager.release();
    }

}
