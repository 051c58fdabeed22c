package com.tencent.gamemgc.common.util.observer.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.gamemgc.common.util.debug.BaseActivityLifecycleCallbacks;
import com.tencent.gamemgc.common.util.observer.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用前后台切换：第一个 Activity 可见时通知 true，最后一个不可见时通知 false
 */
public class AppVisibleObservable {

    private static AppVisibleObservable instance;

    private final List<Observer<Boolean>> observers = new CopyOnWriteArrayList<Observer<Boolean>>();
    private int startedCount;

    public static synchronized AppVisibleObservable getInstance() {
        if (instance == null) {
            instance = new AppVisibleObservable();
            Context context = ComponentContext.getContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext())
                        .registerActivityLifecycleCallbacks(instance.new VisibleCallbacks());
            }
        }
        return instance;
    }

    public void addObserver(Observer<Boolean> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private void notifyObservers(boolean visible) {
        for (Observer<Boolean> observer : observers) {
            observer.update(visible);
        }
    }

    private class VisibleCallbacks extends BaseActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) {
                notifyObservers(true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0 && --startedCount == 0) {
                notifyObservers(false);
            }
        }
    }
}
