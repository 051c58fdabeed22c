/*
 * Gives callers a DownloadService that queues requests until LocalDownloadService is bound in this
 * process, then forwards them in order. Each post, cancel or pause adds a ScheduleTask to a static
 * queue shared by all instances and schedules a TaskDispatcher on the dedicated pool. Dispatchers
 * run one at a time under EXECUTE_LOCK; each calls prepare to bind, wait for the connection and
 * take a snapshot of the queue, then replays the snapshot against the service. The connection
 * callbacks update the shared service reference under DISPATCHER_LOCK and wake a waiting prepare.
 */
package com.tencent.wegame.common.downloadservice.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloadservice.DownloadService;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.downloadservice.NotificationBuild;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyDownloader implements ServiceConnection, DownloadService {
    private static final String TAG = "ProxyDownloader";
    /**
     * Static, so requests from every ProxyDownloader instance share one queue; the copy-on-write
     * list lets cancel and pause add without DISPATCHER_LOCK.
     */
    private static List<ScheduleTask> scheduleTasks = new CopyOnWriteArrayList<ScheduleTask>();
    private static DownloadService downloadService;
    /**
     * Guards downloadService and the copy-and-remove of the queue, and is the monitor prepare
     * waits on for the connection.
     */
    private static final Object DISPATCHER_LOCK = new Object();
    // Held for a whole dispatch so that snapshots reach the service in the order they were taken.
    private static final Object EXECUTE_LOCK = new Object();
    private Context context;
    private NotificationBuild notificationBuild;

    public static class ScheduleTask {
        public ScheduleTaskType scheduleTaskType;
        public DownloadTask task;
        public String taskId;
        public Callback callback;
    }

    public ProxyDownloader(Context context, NotificationBuild notificationBuild) {
        this.notificationBuild = notificationBuild;
        // The application context is kept because it is used for every bindService call.
        this.context = context.getApplicationContext();
    }

    @Override
    public void postDownload(DownloadTask task, Callback callback) {
        synchronized (DISPATCHER_LOCK) {
            // With a notification builder, the caller's callback is wrapped in a
            // DownloadNotification, which the service then calls instead.
            if (notificationBuild != null) {
                callback = new DownloadNotification(context, callback, notificationBuild);
            }

            ScheduleTask scheduleTask = new ScheduleTask();
            scheduleTask.scheduleTaskType = ScheduleTaskType.PostDownload;
            scheduleTask.task = task;
            scheduleTask.callback = callback;

            scheduleTasks.add(scheduleTask);
        }
        // Each request schedules its own dispatcher; one that finds the queue already drained by
        // an earlier dispatcher simply returns.
        AppExecutors.getInstance().getDedicatedPool().execute(new TaskDispatcher());
    }

    @Override
    public void cancelDownload(String taskId) {
        ScheduleTask scheduleTask = new ScheduleTask();
        scheduleTask.scheduleTaskType = ScheduleTaskType.CancelDownload;
        scheduleTask.taskId = taskId;

        scheduleTasks.add(scheduleTask);
        AppExecutors.getInstance().getDedicatedPool().execute(new TaskDispatcher());
    }

    @Override
    public void pauseDownload(String taskId) {
        ScheduleTask scheduleTask = new ScheduleTask();
        scheduleTask.scheduleTaskType = ScheduleTaskType.PauseDownload;
        scheduleTask.taskId = taskId;

        scheduleTasks.add(scheduleTask);
        AppExecutors.getInstance().getDedicatedPool().execute(new TaskDispatcher());
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (DISPATCHER_LOCK) {
            // The cast works only for the binder returned by LocalDownloadService.onBind in this
            // process.
            ProxyDownloader.downloadService = ((LocalDownloadService.LocalDownloadBind) iBinder).asLocalDownloadService();
            DISPATCHER_LOCK.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        synchronized (DISPATCHER_LOCK) {
            ProxyDownloader.downloadService = null;
            // Waking waiters lets prepare re-check; with the service null it keeps waiting.
            DISPATCHER_LOCK.notifyAll();
        }
    }

    public enum ScheduleTaskType {
        PostDownload,
        PauseDownload,
        CancelDownload
    }

    private class TaskDispatcher implements Runnable {
        @Override
        public void run() {
            synchronized (EXECUTE_LOCK) {
                List<ScheduleTask> tasks2Schedule = prepare();
                DownloadService downloadService = getDownloadService();
                // If bindService fails, prepare() takes nothing, so requests stay queued for a later
                // dispatcher. Requests taken before a disconnect are put back at the head.
                if (downloadService == null) {
                    if (tasks2Schedule != null) {
                        scheduleTasks.addAll(0, tasks2Schedule);
                    }
                    new IllegalStateException("Download Service not bound !").printStackTrace();
                    return;
                }

                if (CollectionUtils.isEmpty(tasks2Schedule)) {
                    return;
                }

                for (ScheduleTask scheduleTask : tasks2Schedule) {
                    if (scheduleTask.scheduleTaskType != null) {
                        if (scheduleTask.scheduleTaskType == ScheduleTaskType.CancelDownload) {
                            downloadService.cancelDownload(scheduleTask.taskId);
                        } else if (scheduleTask.scheduleTaskType == ScheduleTaskType.PostDownload) {
                            downloadService.postDownload(scheduleTask.task, scheduleTask.callback);
                        } else if(scheduleTask.scheduleTaskType == ScheduleTaskType.PauseDownload) {
                            downloadService.pauseDownload(scheduleTask.taskId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the requests to dispatch and removes exactly those from the queue, or null when the
     * service was not connected and bindService returned false.
     */
    private List<ScheduleTask> prepare() {
        synchronized (DISPATCHER_LOCK) {
            List<ScheduleTask> tasks2Schedule = null;
            try {
                //如果 服务连接后直接把任务清空
                if (downloadService != null) {
                    tasks2Schedule = new ArrayList<>(scheduleTasks);
                }

                Intent intent = new Intent(context, LocalDownloadService.class);
                // Called on every dispatch, even when the service is already connected.
                boolean bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                //service未连接成功，锁住等服务onServiceConnected完成
                while (bound && downloadService == null) {
                    try {
                        TLog.d(TAG, "Wait bound service !");
                        // wait releases DISPATCHER_LOCK so onServiceConnected can set the service
                        // and notify; after each wake the queue is copied again, taking in
                        // requests added while waiting.
                        DISPATCHER_LOCK.wait();
                        tasks2Schedule = new ArrayList<>(scheduleTasks);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop keeps waiting while the service is
                        // unbound.
                        TLog.printStackTrace(e);
                    }
                }

            } finally {
                if (tasks2Schedule != null) {
                    // Only the copied request objects are removed, so requests added after the
                    // copy stay queued for the next dispatcher.
                    scheduleTasks.removeAll(tasks2Schedule);
                }
            }
            return tasks2Schedule;
        }
    }

    private DownloadService getDownloadService() {
        synchronized (DISPATCHER_LOCK) {
            return downloadService;
        }
    }

}
