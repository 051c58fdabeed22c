package com.tencent.component.plugin;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

/**
 * Makes the notification a TreeService shows while it runs in the foreground: icon, title and text
 * from the service's resources, opening the service again on a tap.
 */
public class TreeServiceHelper {

    private final Service service;
    private final int iconRes;
    private final int titleRes;
    private final int contentRes;
    private final Class serviceClass;

    public TreeServiceHelper(Service service, int iconRes, int titleRes, int contentRes, Class serviceClass) {
        this.service = service;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.serviceClass = serviceClass;
    }

    Notification buildNotification() {
        PendingIntent tap = PendingIntent.getService(service, 0, new Intent(service, serviceClass),
                PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(service)
                .setSmallIcon(iconRes)
                .setContentTitle(service.getString(titleRes))
                .setContentText(service.getString(contentRes))
                .setContentIntent(tap)
                .build();
    }
}
