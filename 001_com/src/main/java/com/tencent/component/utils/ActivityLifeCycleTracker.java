package com.tencent.component.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.ComponentContext;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 在 Activity 各生命周期方法执行前后通知回调（借助 Application 的 pre/post 生命周期回调）
 */
public class ActivityLifeCycleTracker {

    /** 生命周期方法执行前后的回调，默认什么也不做 */
    public static class EnhanceActivityLifeCycleCallback {
        public void beforeActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void afterActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void beforeActivityStarted(Activity activity) {
        }

        public void afterActivityStarted(Activity activity) {
        }

        public void beforeActivityResumed(Activity activity) {
        }

        public void afterActivityResumed(Activity activity) {
        }

        public void beforeActivityPaused(Activity activity) {
        }

        public void afterActivityPaused(Activity activity) {
        }

        public void beforeActivityStopped(Activity activity) {
        }

        public void afterActivityStopped(Activity activity) {
        }

        public void beforeActivityDestroyed(Activity activity) {
        }

        public void afterActivityDestroyed(Activity activity) {
        }

        /** 系统没有 onNewIntent 的生命周期回调，这两个不会被调用 */
        public void beforeActivityNewIntent(Activity activity, Intent intent) {
        }

        public void afterActivityNewIntent(Activity activity, Intent intent) {
        }
    }

    private static final ActivityLifeCycleTracker instance = new ActivityLifeCycleTracker();

    private final CopyOnWriteArrayList<EnhanceActivityLifeCycleCallback> callbacks =
            new CopyOnWriteArrayList<EnhanceActivityLifeCycleCallback>();

    private boolean initialized;

    private ActivityLifeCycleTracker() {
    }

    public static ActivityLifeCycleTracker getInstance() {
        return instance;
    }

    public void registerCallback(EnhanceActivityLifeCycleCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** 向应用注册生命周期回调；只在第一次调用时注册 */
    public synchronized void init() {
        if (initialized || !(ComponentContext.getAppContext() instanceof Application)) {
            return;
        }
        initialized = true;
        ((Application) ComponentContext.getAppContext()).registerActivityLifecycleCallbacks(new Dispatcher());
    }

    private class Dispatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.beforeActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.afterActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityPreStarted(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.beforeActivityStarted(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.afterActivityStarted(activity);
        }

        @Override
        public void onActivityPreResumed(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.beforeActivityResumed(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.afterActivityResumed(activity);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.beforeActivityPaused(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPostPaused(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.afterActivityPaused(activity);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.beforeActivityStopped(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPostStopped(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.afterActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.beforeActivityDestroyed(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPostDestroyed(Activity activity) {
            for (EnhanceActivityLifeCycleCallback c : callbacks) c.afterActivityDestroyed(activity);
        }
    }
}
