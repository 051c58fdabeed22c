/*
 * Lifecycle observer that passes its stored context and page name to StatService when the observed
 * owner resumes and pauses.
 */
package com.tencent.wegame.module.report.observer;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.tencent.stat.StatService;

/***
 *
 * 上报页面访问和停留时长
 *
 */
public class MTAPIReportObserver implements LifecycleObserver {

    private String pageName;
    private Context context;

    public MTAPIReportObserver(Context context, String pageName) {
        this.pageName = pageName;
        this.context = context;
    }

    /**
     * The lifecycle library calls this on every ON_RESUME event, so one observer reports each
     * resume and pause pair under the same page name.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // 页面开始
        StatService.a(context, pageName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // 页面结束 统计页面停留的时长
        StatService.b(context, pageName);
    }

}
