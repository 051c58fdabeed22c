/*
 * Runs download tasks inside an Android service and reports each task's start, progress and finish
 * to its callback on the main thread. postDownload wraps a task and its callback in a
 * DownloadMission, lists it in runningMissions and runs it on the CPU-bound pool. The mission
 * sends messages to a main-looper Handler, which calls the callback. cancelDownload and
 * pauseDownload find a mission by task id in that shared list, drop it from the list and stop the
 * task on the dedicated pool. A start intent from newCancelDownloadIntent goes through the same
 * cancel path.
 */
package com.tencent.wegame.common.downloadservice.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloadservice.DownloadService;
import com.tencent.wegame.common.downloadservice.DownloadServiceMtaHelper;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.utils.MD5;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalDownloadService extends Service implements DownloadService {
    private static final String TAG = "LocalDownloadService";
    /**
     * Intent extra key under which newCancelDownloadIntent stores the task id that onStartCommand
     * reads back.
     */
    private static final String CANCEL_TASK_ID = "task_2_cancel";
    /**
     * Message codes for progressPublish; each fixes the shape of msg.obj: a mission for start,
     * {mission, percent} for progress, {mission, succeed, canceled} for finish.
     */
    private static final int NEW_DOWNLOAD_START = 0;
    private static final int DOWNLOAD_PROGRESS = 1;
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Missions posted but not yet finished, cancelled or paused, touched from caller, worker and
     * pool threads; it is created in onCreate, which must run before postDownload.
     */
    private List<DownloadMission> runningMissions;
    /**
     * Bound to the main looper, so every callback runs on the main thread whichever thread sent
     * the message.
     */
    private Handler progressPublish = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEW_DOWNLOAD_START: {
                    DownloadMission mission = (DownloadMission) msg.obj;
                    notifyDownloadStart(mission);
                    break;
                }
                case DOWNLOAD_PROGRESS: {
                    Object[] objects = (Object[]) msg.obj;
                    DownloadMission mission = (DownloadMission) objects[0];
                    // The percent arrives boxed in the array, e.g. {mission, 42}, and the cast
                    // unboxes it to 42.
                    int progress = (int) objects[1];
                    notifyDownloadProgress(mission, progress);
                    break;
                }
                case DOWNLOAD_FINISH: {
                    Object[] objects = (Object[]) msg.obj;
                    DownloadMission mission = (DownloadMission) objects[0];
                    boolean succeed = (boolean) objects[1];
                    boolean canceled = (boolean) objects[2];
                    notifyDownloadFinish(mission, succeed, canceled);
                    break;
                }
            }
        }
    };

    /**
     * Builds an intent that, passed to startService, makes onStartCommand cancel the task with
     * this id.
     */
    public static Intent newCancelDownloadIntent(Context context, String taskId) {
        Intent intent = new Intent(context, LocalDownloadService.class);
        intent.putExtra(CANCEL_TASK_ID, taskId);

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        runningMissions = new CopyOnWriteArrayList<>();
    }

    @Override
    public void postDownload(DownloadTask task, Callback callback) {
        if (task == null) {
            throw new IllegalArgumentException("Task NULL !");
        }

        DownloadMission mission = new DownloadMission(task, callback);
        // The mission is listed before it is queued, so a cancel that arrives before it starts can
        // still find it by id.
        runningMissions.add(mission);
        AppExecutors.getInstance().getCpuBound().execute(mission);
    }

    @Override
    public void cancelDownload(final String taskId) {
        TLog.i(TAG, "Cancel download" + taskId);
        final DownloadMission mission2Cancel = getDownloadMission(taskId);
        if(mission2Cancel == null) {
            TLog.e(TAG, "Cancel download mission2Cancel is null");
            return;
        }
        // A task that refuses cancellation stays listed and keeps running, and no event is
        // reported.
        if (!mission2Cancel.task.isCancelable()) {
            TLog.e(TAG, "Not cancelable : " + mission2Cancel.task);
            return;
        }

        // Removed at once, so a repeated cancel for the same id finds nothing and returns early.
        runningMissions.remove(mission2Cancel);
        AppExecutors.getInstance().getDedicatedPool().execute(new Runnable() {
            @Override
            public void run() {
                // The canceled finish is sent before task.cancel(). Only one finish is ever
                // posted per mission, so the callback sees a single finish event.
                mission2Cancel.postFinish(false, true);
                mission2Cancel.task.cancel();
            }
        });
    }

    @Override
    public void pauseDownload(final String taskId) {
        TLog.i(TAG, "pauseDownload taskId:" + taskId);
        final DownloadMission mission2Cancel = getDownloadMission(taskId);
        if(mission2Cancel == null) {
            TLog.e(TAG, "pauseDownload mission2Cancel is null");
            return;
        }

        // Unlike cancel, pause ignores isCancelable and posts no finish itself; whether a finish
        // is reported is left to the mission's run, in its finally block.
        runningMissions.remove(mission2Cancel);
        AppExecutors.getInstance().getDedicatedPool().execute(new Runnable() {
            @Override
            public void run() {
                mission2Cancel.task.cancel();
            }
        });
    }

    /**
     * Linear scan returning the first mission whose task id matches, or null for an empty id or
     * when none matches; missions already finished, cancelled or paused have been removed from the
     * list.
     */
    private DownloadMission getDownloadMission(String taskId) {
        if(TextUtils.isEmpty(taskId)) {
            TLog.e(TAG, "getDownloadMission taskId is empty");
            return null;
        }
        DownloadMission mission2Cancel = null;
        for (DownloadMission mission : runningMissions) {
            if (mission.task.id().equals(taskId)) {
                mission2Cancel = mission;
                break;
            }
        }

        return mission2Cancel;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalDownloadBind();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any start intent is treated as a cancel request; without the extra the id is null, and
        // getDownloadMission logs and returns null.
        if (intent != null) {
            String taskId2Cancel = intent.getStringExtra(CANCEL_TASK_ID);
            TLog.d(TAG, "onStartCommand cancel ?" + taskId2Cancel);
            cancelDownload(taskId2Cancel);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Binder for same-process clients; ProxyDownloader casts the IBinder it receives to this type.
     */
    public class LocalDownloadBind extends Binder {
        public DownloadService asLocalDownloadService() {
            return LocalDownloadService.this;
        }
    }

    //通知下载开始
    private void notifyDownloadStart(DownloadMission mission) {
        if (mission.taskCallback != null) {
            mission.taskCallback.onDownloadStart(mission.task);
        }
    }
    //通知下载进度
    private void notifyDownloadProgress(DownloadMission mission, int progress) {
        if (mission.taskCallback != null) {
            mission.taskCallback.onDownloadProgress(mission.task, progress);
        }
    }
    //通知下载完成
    private void notifyDownloadFinish(DownloadMission mission, boolean succeed, boolean canceled) {
        if (mission.taskCallback != null) {
            mission.taskCallback.onDownloadFinish(mission.task, succeed, canceled);
        }
    }

    /**
     * Pairs one task with its callback; finishPosted, guarded by the mission's monitor, allows at
     * most one finish message and keeps a mission cancelled before it starts from starting.
     */
    private class DownloadMission implements Runnable {
        public final DownloadTask task;
        public final Callback taskCallback;
        private boolean finishPosted;

        /**
         * Only the first call sends a message; later calls from the cancel path or from run's
         * finally return silently.
         */
        private synchronized void postFinish(boolean succeed, boolean canceled) {
            if (finishPosted) {
                return;
            }
            finishPosted = true;
            progressPublish.obtainMessage(DOWNLOAD_FINISH,
                    new Object[] {this, succeed, canceled}).sendToTarget();
        }

        private DownloadMission(DownloadTask task, Callback taskCallback) {
            this.task = task;
            this.taskCallback = taskCallback;
        }

        @Override
        public void run() {
            boolean succeed = false;
            Log.d(TAG, "Missions Start " + this);
            // Checked under the same monitor postFinish uses, so a cancel whose finish was posted
            // first prevents both the start message and the download.
            synchronized (this) {
                if (finishPosted) {
                    return;
                }
                progressPublish.obtainMessage(NEW_DOWNLOAD_START, DownloadMission.this).
                        sendToTarget();
            }
            try {
                DownloadTask.ProgressListener progressListener = new DownloadTask.ProgressListener() {
                    @Override
                    public void onDownloadProgress(int percent) {
                        // Called on the download thread; each percent becomes its own main-thread
                        // message, delivered in the order reported.
                        progressPublish
                                .obtainMessage(DOWNLOAD_PROGRESS,
                                        new Object[] {DownloadMission.this, percent}).sendToTarget();
                    }
                };

                succeed = task.download(progressListener);
            } finally {
                Log.d(TAG, "Missions End " + this);
                // A download the task reports as successful still counts as failed when the MD5
                // check fails; the check runs even after a failure or an exception.
                if (!checkMd5(task)) {
                    succeed = false;
                }
                runningMissions.remove(DownloadMission.this);
                //防止取消和下载完成同时返回
                if(!task.isCanceled()) {
                    // A cancel that posts between this check and this call is still reduced to a
                    // single finish by postFinish's flag.
                    postFinish(succeed, false);
                }
            }
        }

        //校验md5
        public boolean checkMd5(DownloadTask downloadTask) {
            // Defaults to passing; only a computed digest that differs from the expected one
            // fails, and that mismatch is logged and reported as a download failure.
            boolean checkResult = true;
            //有设置ＭＤ５值才去比对
            if(!TextUtils.isEmpty(downloadTask.outputFileMd5())) {
                try {
                    String fileMd5= MD5.getMd5Str(downloadTask.outputFile());
                    if (fileMd5 != null && !TextUtils.equals(fileMd5, downloadTask.outputFileMd5())) {
                        String printStr = "checkMd5 failed:check hashcode failed, downloadTask.outputFileMd5():"
                                + downloadTask.outputFileMd5()
                                + " fileMd5:"
                                + fileMd5;
                        TLog.e(TAG, printStr);
                        DownloadServiceMtaHelper.reportDownloadFailed(
                                downloadTask.id(),
                                downloadTask.isContinueDownload(),
                                new Exception(printStr));
                        checkResult = false;
                    }
                }
                catch (IOException e) {
                    TLog.printStackTrace(e);
                }
            }
            return checkResult;
        }

        @Override
        public String toString() {
            return "Mission{" +
                    "task=" + task +
                    '}';
        }
    }
}
