/*
 * Wraps a download callback with a status-bar notification: each event goes to the wrapped
 * callback first, and then the notification's custom view is updated. onDownloadStart must come
 * first, because it stores the task and builds the view, channel and notification that the
 * progress and finish calls use. On finish, a final hint is shown unless the download was
 * canceled, and then the notification is removed.
 */
package com.tencent.wegame.common.downloadservice.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.downloadservice.DefaultNotificationBuild;
import com.tencent.wegame.common.downloadservice.DownloadService;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.downloadservice.NotificationBuild;

public class DownloadNotification implements DownloadService.Callback {
    private static final String TAG = "DownloadNotification";

    private static final int REQUEST_CANCEL_DOWNLOAD = 0;

    /**
     * Shared by all instances and read once per instance, when its notification is first built, so
     * each download notification gets its own id.
     */
    private static int globalNotificationId = 0;

    private final Context context;
    private DownloadService.Callback wrapCallback;
    private NotificationBuild build;

    private DownloadTask task;
    /**
     * -1 means no notification has been built yet.
     */
    private int notificationId = -1;
    private RemoteViews contentView;
    private Notification notification;
    private NotificationManager updateNotificationManager;

    public DownloadNotification(final Context context, final DownloadService.Callback wrapCallback, final NotificationBuild build) {
        this.context = context;
        this.wrapCallback = wrapCallback;
        // A null builder falls back to DefaultNotificationBuild, whose icon is then checked as
        // well.
        this.build = build == null ? new DefaultNotificationBuild() : build;

        if (this.build.getNotificationIcon() == 0) {
            throw new IllegalArgumentException("Notification Icon Should Not Be 0 !");
        }
    }

    public void setWrapCallback(DownloadService.Callback wrapCallback) {
        this.wrapCallback = wrapCallback;
    }

    @Override
    public void onDownloadStart(DownloadTask task) {
        this.task = task;
        if (wrapCallback != null) {
            wrapCallback.onDownloadStart(task);
        }
        // Runs only after the task is stored, because the custom view and the cancel intent read
        // the task's id and cancelable flag.
        initNotification(context);
        updateNotification(0, build.getDownloadStartHint());
    }

    @Override
    public void onDownloadProgress(DownloadTask task, int percent) {
        if (wrapCallback != null) {
            wrapCallback.onDownloadProgress(task, percent);
        }
        updateNotification(percent, build.getDownloadProgressHint(percent));
    }

    @Override
    public void onDownloadFinish(DownloadTask task, boolean success, boolean canceled) {
        if (wrapCallback != null) {
            wrapCallback.onDownloadFinish(task, success, canceled);
        }

        // The notification is removed right after the final success or failure hint is posted.
        if (!canceled) {
            if (success) {
                updateNotification(100, build.getDownloadSuccessHint());
            } else {
                updateNotification(0, build.getDownloadFailHint());
            }
        }
        cancelNotification();
    }

    private void initNotification(final Context context) {
        // Builds everything only once per instance; a second onDownloadStart reuses the same id,
        // view and notification, which still carry the first task's id.
        if (contentView == null || notification == null || notificationId == -1 || updateNotificationManager == null) {
            int smallIcon = build.getNotificationIcon();
            contentView = buildNotificationCustomView(context, smallIcon);
            notificationId = globalNotificationId++;
            updateNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = buildNotification(context, smallIcon, contentView);
        }
    }

    private RemoteViews buildNotificationCustomView(Context context, int smallIcon) {
        // The cancel button sends a PendingIntent to LocalDownloadService with the task id.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification_gj);

        if (!task.isCancelable()) {/* 不可取消时，不显示cancel按钮 */
            contentView.setViewVisibility(R.id.cancel_download,View.GONE);
        }
        contentView.setImageViewResource(R.id.app_icon, smallIcon);

        Intent cancelIntent = LocalDownloadService.newCancelDownloadIntent(context, task.id());
        // With a fixed request code and FLAG_UPDATE_CURRENT, a matching PendingIntent that already
        // exists has its extras replaced instead of a new one being made.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                REQUEST_CANCEL_DOWNLOAD,/* requestCode */
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        contentView.setOnClickPendingIntent(R.id.cancel_download, pendingIntent);
        return contentView;
    }

    private Notification buildNotification(Context context, int smallIcon, RemoteViews contentView) {
        Notification notification;
        // From Android O a notification needs a channel; creating a channel whose id already
        // exists does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "download_service_channel";
            String channelName = "下载服务";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            updateNotificationManager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(context, channelId).build();
        } else {
            notification = new NotificationCompat.Builder(context).build();
        }

        Intent cancelIntent = LocalDownloadService.newCancelDownloadIntent(context, task.id());
        // Tapping the notification body sends the same cancel intent as the cancel button.
        notification.contentIntent = PendingIntent.getService(
                context,
                REQUEST_CANCEL_DOWNLOAD,/* requestCode */
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        notification.contentView = contentView;
        notification.icon = smallIcon;
        // FLAG_ONLY_ALERT_ONCE keeps the repeated progress updates from playing the sound again,
        // and the no-clear and ongoing flags keep the user from swiping the notification away.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= (Notification.FLAG_NO_CLEAR | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_ONGOING_EVENT);
        return notification;
    }

    private void updateNotification(int percent, String hint) {
        contentView.setProgressBar(R.id.download_progress, 100, percent, false);
        contentView.setTextViewText(R.id.progress_text, hint);
        // An exception from notify is logged and not passed on, so the callback chain goes on.
        try {
            updateNotificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }

    private void cancelNotification() {
        Log.d(TAG, "cancelNotification");
        updateNotificationManager.cancel(notificationId);
    }

}
