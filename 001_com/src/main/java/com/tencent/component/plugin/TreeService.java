package com.tencent.component.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The platform's service that keeps its plugins' work (their LeafServices) alive; a leaf may put it
 * in the foreground, with the notification of the helper the platform supplies.
 */
public class TreeService extends Service {

    private static final int FOREGROUND_NOTIFICATION_ID = 0x7ee;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The helper that makes the foreground notification; null keeps the service in the background.
     */
    protected TreeServiceHelper getServiceHelper() {
        return null;
    }

    void setForeground() {
        TreeServiceHelper helper = getServiceHelper();
        if (helper != null) {
            startForeground(FOREGROUND_NOTIFICATION_ID, helper.buildNotification());
        }
    }

    void setBackground() {
        stopForeground(true);
    }
}
