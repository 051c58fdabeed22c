package com.tencent.gamejoy.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.app.DLApp;

/**
 * 应用内另一个界面回到前台时关闭引导，并注销自己
 */
class GuideAppCallback implements BaseApplication.ActivityLifecycleCallbacks {

    final GameJoyGuideActivity owner;

    GuideAppCallback(GameJoyGuideActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != owner) {
            ((BaseApplication) DLApp.getAppContext()).removeActivityCallback(this);
            if (!owner.isFinishing()) {
                owner.finish();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityFinished(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
