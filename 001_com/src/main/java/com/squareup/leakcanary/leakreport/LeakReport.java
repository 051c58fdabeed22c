package com.squareup.leakcanary.leakreport;

import android.app.Application;

import com.squareup.leakcanary.AndroidExcludedRefs;
import com.squareup.leakcanary.LeakCanary;

public class LeakReport {
    private volatile static LeakReport sInstance;
    private LeakReport(){
    }
    public static LeakReport getInstance(){
        if (sInstance == null){
            synchronized (LeakReport.class) {
                if (sInstance == null) {
                    sInstance = new LeakReport();
                }
            }
        }
        return sInstance;
    }

    public void setup(Application application){
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Install normal LeakCanary
        LeakCanary.refWatcher(application)
                .listenerServiceClass(LeakUploadService.class)
                .excludedRefs(AndroidExcludedRefs.createAndroidDefaults().build())
                .buildAndInstall();
    }
}
