/*
 * Gives React Native JavaScript, under the name "PageHelper", control over the hosting activity:
 * finishing it, opening in-app pages by URL through IntentServiceProtocol, styling its navigation
 * bar and launching another installed app. Every method reads getCurrentActivity at the moment it
 * is called.
 */
package com.tencent.wegame.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.IntentServiceProtocol;
import com.tencent.wegame.rn.R;
import com.tencent.wegame.util.AppUtil;

public class PageHelperModule extends ReactContextBaseJavaModule {

    public static final String tag = PageHelperModule.class.getSimpleName();

    public PageHelperModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PageHelper";
    }

    @ReactMethod
    public void finish() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @ReactMethod
    public void launchPageUsingDefaultScheme(String url) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            String scheme = activity.getResources().getString(R.string.app_page_scheme);
            launchPage(scheme + "://" + url);
        }
    }

    /**
     * Unlike the other methods this one does no null check on the activity; it passes whatever
     * getCurrentActivity returns to handleIntent.
     */
    @ReactMethod
    public void launchPage(String url) {
        Activity activity = getCurrentActivity();
        WGServiceManager.getService(IntentServiceProtocol.class)
                .handleIntent(activity, url);
    }

    /**
     * Acts only when the host is a WGActivity and ignores other activities. The view changes are
     * posted to the main thread because React Native calls module methods off the UI thread, and
     * views must be changed on it.
     */
    @ReactMethod
    public void navigationStyle(final boolean showBackButton, final String title) {
        Activity activity = getCurrentActivity();
        if (activity instanceof WGActivity) {
            final WGActivity wgActivity = (WGActivity) activity;
            AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    wgActivity.showNavigationBar(false);

                    wgActivity.setTitle(title);
                    // The back button is only ever enabled here; a false showBackButton leaves its
                    // current state unchanged.
                    if (showBackButton) {
                        wgActivity.enableBackBarButton();
                    }
                }
            });
        }
    }

    @ReactMethod
    public void launchApp(String pkgName, String appName) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // The message passed to AppUtil is a fixed prefix followed by appName.
            AppUtil.launchApp(activity, pkgName, "请先安装" + appName);
        }
    }
}
