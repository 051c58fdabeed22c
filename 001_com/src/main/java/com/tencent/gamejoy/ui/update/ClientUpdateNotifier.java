/*
 * Shows the client update download as an ongoing progress notification. updateDownload builds a
 * notification and registers the handler as a download observer. Progress messages then post the
 * notification under id 10000 through showProgress, and some status codes cancel it and unregister
 * the observer. All callbacks run on the main looper, so the builder, the manager and isShowing
 * are only touched there.
 */
package com.tencent.gamejoy.ui.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

/**
 * 客户端更新进度通知管理器
 * 
 */
public class ClientUpdateNotifier {

    /**
     * Becomes true only once showProgress has posted the notification, not when createNotification
     * builds it.
     */
    private boolean isShowing = false;

    private NotificationManager notificationManager;

    private NotificationCompat.Builder builder;

    /**
     * Lazily created singleton; see getInstance.
     */
    private static ClientUpdateNotifier instance;

    private Handler handler;

    private ClientUpdateNotifier() {
        // The handler is bound to the main looper so that download callbacks and notification
        // updates run on the UI thread.
        handler = new ClientUpdateHandler(this, Looper.getMainLooper());
    }

    /**
     * Double-checked creation: the field is checked again inside the lock so that two threads
     * racing past the first null check do not both construct an instance.
     */
    public static ClientUpdateNotifier getInstance() {
        if (instance == null) {
            synchronized ("ClientUpdateNotifier") {
                if (instance == null) {
                    instance = new ClientUpdateNotifier();
                }
            }
        }

        return instance;
    }

    /**
     * A null info is ignored. If a notification is already showing, it is cancelled and the old
     * observer removed before a fresh builder is made and the handler registered again.
     */
    public void updateDownload(ApkDownloadInfo info) {
        if (null == info) {
            return;
        }

        if (isShowing) {
            cancelNotification();
            MainLogicCtrl.download.removeDownloadObserver(handler);
        }

        createNotification();

        MainLogicCtrl.download.addDownloadObserver(handler);
    }

    final void onDownloadStatus(ApkDownloadInfo info) {
        if (null == info) {
            return;
        }

        // Any of these five category codes ends the tracking. Other codes leave the notification
        // and the observer in place.
        switch (info.getCategoryCode()) {
            case 3:
            case 4:
            case 5:
            case 11:
            case 999:
                cancelNotification();
                MainLogicCtrl.download.removeDownloadObserver(handler);
                break;

        }
    }

    /**
     * Only prepares the builder and the manager; nothing shows until the first showProgress call
     * posts it.
     */
    private void createNotification() {
        Context context = DLApp.getAppContext();
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The pending intent wraps an empty Intent. FLAG_UPDATE_CURRENT updates the extras of an
        // existing matching PendingIntent instead of creating another.
        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        CharSequence tickerText = context.getResources()
                .getText(R.string.gamejoy_update_client);
        CharSequence message = tickerText;

        builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.drawable.icon);
        builder.setContentTitle(message);
        builder.setTicker(tickerText);
        builder.setContentIntent(contentIntent);
        // A when of 0 together with ongoing and no auto cancel keeps the notification pinned until
        // cancelNotification removes it.
        builder.setWhen(0L);
        builder.setAutoCancel(false);
        builder.setOngoing(true);

    }

    /**
     * Needs createNotification to have run first, because it uses builder and notificationManager.
     */
    void showProgress(int progress) {
        builder.setProgress(100, progress, false);
        builder.setContentInfo(progress + "%");

        Notification notification = builder.build();
        // The id 10000 is the same one used by cancelNotification, so each update replaces the
        // same notification.
        notificationManager.notify(10000, notification);
        isShowing = true;
    }

    /**
     * The builder and the manager are dropped only when something was showing. The flag is reset
     * either way.
     */
    private void cancelNotification() {
        if (isShowing) {
            notificationManager.cancel(10000);
            builder = null;
            notificationManager = null;
        }
        isShowing = false;
    }
}
