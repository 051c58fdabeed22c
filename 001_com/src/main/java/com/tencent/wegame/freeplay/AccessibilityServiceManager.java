/*
 * Lazily creates one process-wide manager that starts MyAccessibilityService and binds to it
 * through the application context, keeping the binder the connection hands back. The constructor
 * does all the work, so the first getInstance call starts and binds the service, and later calls
 * reuse the same instance.
 */
package com.tencent.wegame.freeplay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.freeplay.accessibility.MyAccessibilityService;

public class AccessibilityServiceManager {
    ServiceConnection serviceConnection;
    IBinder serviceBinder;
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private volatile static AccessibilityServiceManager instance;

    public static AccessibilityServiceManager getInstance() {
        if (instance == null) {
            synchronized (AccessibilityServiceManager.class) {
                if (instance == null) {
                    instance = new AccessibilityServiceManager();
                }
            }
        }
        return instance;
    }

    private AccessibilityServiceManager() {
        try {
            Context context = ContextHolder.getApplicationContext();
            Intent bindServiceIntent = new Intent(context, MyAccessibilityService.class);
            // The service is started as well as bound, so it keeps running after the binding ends
            // until it is stopped.
            context.startService(bindServiceIntent);
            serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Set later on the main thread; it stays null until the connection arrives, so
                    // readers must allow for null.
                    AccessibilityServiceManager.this.serviceBinder = service;
                }
            };
            context.bindService(bindServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // Any failure from start or bind is only printed, leaving the instance without a
            // connection.
            e.printStackTrace();
        }
    }

    public void release() {
    }
}
