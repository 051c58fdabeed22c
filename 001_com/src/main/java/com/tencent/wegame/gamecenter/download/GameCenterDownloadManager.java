/*
 * Tracks game APK downloads in one process-wide list of DownloadGameTask records and drives them
 * through the shared DownloadService. downloadApk asks for a permission, then startDownload
 * deduplicates by URL, caps concurrent downloads at three and posts the task with a notification
 * callback that wraps a SimpleDownloadCallback. That callback stores progress, installs on success
 * when asked, removes the task from the list and forwards events to the caller's weakly held
 * callback. The query and pause methods look tasks up by URL; when no active task matches, state
 * falls back to checking the APK file's MD5 on disk.
 */
package com.tencent.wegame.gamecenter.download;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.downloadservice.DefaultNotificationBuild;
import com.tencent.wegame.common.downloadservice.DownloadService;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.downloadservice.SimpleDownloadCallback;
import com.tencent.wegame.common.downloadservice.impl.DownloadNotification;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.ApkUtils;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.MD5;
import com.tencent.wegame.framework.app.permission.PermissionUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.DownloadApkTask;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.DownloadApkTaskCallback;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.DownloadState;
import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol.GetGameDownloadStateCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GameCenterDownloadManager {

    /**
     * Per-download record kept in downloadTasks: state goes from None to Downloading in
     * startDownload and to Pause in pauseDownload2, and the record leaves the list when the
     * download finishes; progress holds the last reported percent for listeners that attach later.
     */
    public static class DownloadGameTask extends DownloadApkTask {
        protected DownloadTask downloadTask;
        /**
         * Held weakly, so the caller must keep its own strong reference or events are dropped
         * without notice.
         */
        protected WeakReference<DownloadApkTaskCallback> callbackRef;
        protected DownloadService.Callback notificationCallback;
        protected int progress;
        protected File apkFile;
        protected DownloadState state = DownloadState.None;
        public DownloadGameTask(String packageName, String downloadUrl, String packageVersion, String gameName, String fileMd5) {
            super(packageName, downloadUrl, packageVersion, gameName, fileMd5);
        }


        protected DownloadApkTaskCallback getCallback() {
            return (callbackRef != null) ? callbackRef.get() : null;
        }

        protected void setCallback(DownloadApkTaskCallback callback) {
            // A null callback is ignored, leaving any earlier one in place rather than clearing
            // it.
            if (callback != null) {
                callbackRef = new WeakReference<>(callback);
            }
        }

        @Override
        public String toString() {
            return "gameName: " + gameName + " packageName:" + packageName + " packageVersion:" + packageVersion + " downloadUrl:" + downloadUrl;
        }
    }
    /**
     * Holds the tasks that are downloading or paused; it lives only in memory, so it starts empty
     * whenever the manager is created.
     */
    private List<DownloadGameTask> downloadTasks = new ArrayList<>();

    private static GameCenterDownloadManager instance;

    public static GameCenterDownloadManager getInstance() {
        // Lazy creation under the class lock yields one instance even when first called from
        // several threads.
        synchronized (GameCenterDownloadManager.class) {
            if (instance == null) {
                instance = new GameCenterDownloadManager();
            }
        }
        return instance;
    }

    public void downloadApk(final Activity activity, DownloadApkTask task, final DownloadApkTaskCallback callback) {
        // A fresh record keeps the manager's state fields off the caller's object;
        // installAfterDownload is not a constructor argument, so it is copied on the next line for
        // the finish callback to read.
        final DownloadGameTask gameTask = new DownloadGameTask(task.packageName, task.downloadUrl, task.packageVersion,
                task.gameName, task.fileMd5);
        gameTask.installAfterDownload = task.installAfterDownload;
        // The download starts only in onPermissionGranted; on refusal nothing happens and the
        // caller's callback gets no event.
        PermissionUtils.requestPermission(activity,
                8,
                new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(Activity grantedActivity, int requestCode) {
                        startDownload(activity, gameTask, callback);
                    }

                    @Override
                    public void onPermissionRefused(Activity activity, int requestCode) {

                    }

                    @Override
                    public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                        return false;
                    }
                });
    }

    private void startDownload(Activity activity, DownloadGameTask task, DownloadApkTaskCallback callback) {
        String url = task.downloadUrl;
        // An empty URL is logged and dropped without notifying the callback.
        if (TextUtils.isEmpty(url)) {
            TLog.e("GameCenterDownloadManager", "handleDownloadGameMessage failed:url is empty");
            return;
        }

        int appDownloadMaxCount = 3;
        DownloadGameTask removedPausedTask = null;
        if (!CollectionUtils.isEmpty(downloadTasks)) {
            // Tasks match by download URL only, so the same URL requested with another package or
            // version counts as the same task.
            for (DownloadGameTask pendingTask : downloadTasks) {
                if (isSameTask(task, pendingTask)) {
                    if (pendingTask.state == DownloadState.Downloading) {
                        //任务已经存在
                        WGToast.showToast(activity, "后台正在下载该游戏");
                        //更新进度
                        if (callback != null) {
                            // A repeat request for a running download does not start a second one;
                            // it pushes the last progress to the new callback and makes it the
                            // task's listener.
                            callback.onProgress(pendingTask, pendingTask.progress);
                        }
                        pendingTask.setCallback(callback);
                        return;
                    } else if (pendingTask.state == DownloadState.Pause) {
                        task.notificationCallback = pendingTask.notificationCallback;
                        //任务之前已经有了
                        downloadTasks.remove(pendingTask); //临时移除后再添加
                        removedPausedTask = pendingTask;
                        break;
                    }
                }
            }
        }

        // Paused tasks are not counted. Example: with three tasks Downloading a fourth request
        // gets the limit toast, whereas two downloading plus any number paused still lets it
        // start.
        int countDownloadTask = countDownloadingTasks();
        if (countDownloadTask >= appDownloadMaxCount) {
            String msg = String.format("最多支持%d个下载任务", appDownloadMaxCount);
            WGToast.showToast(activity.getApplicationContext(), msg, false);
            // Puts back the paused record taken out above so a refused resume does not lose it.
            if (removedPausedTask != null) {
                downloadTasks.add(removedPausedTask);
            }
        } else {
            // The target path comes from package name and version, the same path
            // checkDownloadFinished later hashes.
            File apkFile = getApkFile(task.packageName, task.packageVersion);
            task.apkFile = apkFile;
            task.setCallback(callback);
            downloadTasks.add(task);

            DownloadTask realDownloadTask = task.downloadTask = DownloadTask.Factory.urlDownloadTask(url, apkFile, task.fileMd5, false, true);
            Context context = activity.getApplicationContext();
            // Set before posting so countDownloadingTasks and isDownloading already see this task.
            task.state = DownloadState.Downloading;
            if (task.notificationCallback != null) {
                // On resume the existing notification gets a new inner callback bound to this task
                // record, because the old one referred to the removed paused record.
                if (task.notificationCallback instanceof DownloadNotification) {
                    SimpleDownloadCallback downloadCallback = createDownloadCallback(context, task);
                    ((DownloadNotification) task.notificationCallback).setWrapCallback(downloadCallback);
                }
            } else {
                task.notificationCallback = createNotificationCallback(context, task);
            }

            DownloadService downloadService = DownloadService.Factor.get(context);
            downloadService.postDownload(realDownloadTask, task.notificationCallback);
        }
    }

    private int countDownloadingTasks() {
        int count = 0;
        for (DownloadGameTask task : downloadTasks) {
            if (task.state == DownloadState.Downloading)
                count++;
        }
        return count;
    }

    private DownloadService.Callback createNotificationCallback(Context context, DownloadGameTask tag) {
        SimpleDownloadCallback callback = createDownloadCallback(context, tag);
        final DownloadGameTask task = tag;
        DefaultNotificationBuild build = new DefaultNotificationBuild() {
            @Override
            public String getDownloadProgressHint(int progress) {
                // A null name shows as empty text. Example: gameName "Demo" at 42 gives "正在下载Demo
                // 42%", and a null name gives "正在下载 42%".
                String title = task.gameName == null ? "" : task.gameName;
                return "正在下载" + title + " " + progress + "%";
            }
        };
        return new DownloadNotification(context, callback, build);
    }

    private SimpleDownloadCallback createDownloadCallback(final Context context, DownloadGameTask task) {
        final DownloadGameTask gameTask = task;
        return new SimpleDownloadCallback() {
            @Override
            public void onDownloadStart(DownloadTask task) {
                super.onDownloadStart(task);
                DownloadApkTaskCallback callback = gameTask.getCallback();
                if (callback != null) {
                    callback.onStart(gameTask);
                }
            }

            @Override
            public void onDownloadProgress(DownloadTask task, int progress) {
                super.onDownloadProgress(task, progress);
                DownloadApkTaskCallback callback = gameTask.getCallback();
                if (callback != null) {
                    callback.onProgress(gameTask, progress);
                }
                // Stored after the listener is told, so getGameDownloadState and attachCallback
                // can report it to listeners that come later.
                gameTask.progress = progress;
            }

            @Override
            public void onDownloadFinish(DownloadTask task, boolean success, boolean isCancelled) {
                super.onDownloadFinish(task, success, isCancelled);
                if (!success) {
                    TLog.e("GameCenterDownloadManager", "onDownloadFinish failed");
                }
                // Installs only for a successful, uncancelled download of a task that asked for
                // it.
                if (!isCancelled && success) {
                    if (gameTask.installAfterDownload) {
                        ApkUtils.installApk(context, gameTask.apkFile.getPath());
                    }
                }
                // The record leaves the list on success, failure and cancellation alike, before
                // the listener is told, so a state query made from onFinish falls back to the disk
                // check.
                downloadTasks.remove(gameTask);
                DownloadApkTaskCallback callback = gameTask.getCallback();
                if (callback != null) {
                    callback.onFinish(gameTask, success, isCancelled, gameTask.apkFile);
                }
            }
        };
    }

    private boolean isSameTask(DownloadGameTask task1, DownloadGameTask task2) {
        return TextUtils.equals(task1.downloadUrl, task2.downloadUrl);
    }

    private boolean isSameUrl(String url, DownloadGameTask task2) {
        return TextUtils.equals(url, task2.downloadUrl);
    }

    /**
     * Marks the first task with this URL as paused and asks the service to pause it by id; the
     * record stays in the list, so a later startDownload with the same URL goes through the Pause
     * branch. A task with no DownloadTask yet is logged and left unchanged.
     */
    public void pauseDownload2(Context context, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            TLog.e("GameCenterDownloadManager", "handleDownloadGameMessage failed:url is empty");
            return;
        }

        DownloadGameTask downloadGameTask = null;
        if (!CollectionUtils.isEmpty(downloadTasks)) {
            for (DownloadGameTask task : downloadTasks) {
                if (TextUtils.equals(downloadUrl, task.downloadUrl)) {
                    downloadGameTask = task;
                    break;
                }
            }
        } else {
            TLog.w("GameCenterDownloadManager", "mPendingDownloadTasks is empty");
            return;
        }

        if (downloadGameTask != null && downloadGameTask.downloadTask != null) {
            TLog.i("GameCenterDownloadManager", "pauseDownload downloadUrl:" + downloadUrl);
            TLog.i("GameCenterDownloadManager", "pauseDownload realDownloadTask.id:" + downloadGameTask.downloadTask.id());
            // Set before the service call so the limit in startDownload stops counting this task
            // at once.
            downloadGameTask.state = DownloadState.Pause;
            DownloadService downloadService = DownloadService.Factor.get(context.getApplicationContext());
            downloadService.pauseDownload(downloadGameTask.downloadTask.id());
        } else {
            TLog.w("GameCenterDownloadManager", "downloadGameTask is not exist");
        }
    }

    public void getGameDownloadState(final Context context, final String downloadUrl, final String packageName,
                                     final String packageVersion, final String fileMd5, final GetGameDownloadStateCallBack callback) {
        if (callback == null) {
            TLog.w("GameCenterDownloadManager", "getGameDownloadState callBack == null");
            return;
        }

        // Only Downloading and Pause records answer from memory with their last progress;
        // otherwise the answer comes from the file on disk.
        if (downloadTasks.size() != 0) {
            for (DownloadGameTask task : downloadTasks) {
                if (TextUtils.equals(downloadUrl, task.downloadUrl)) {
                    if (task.state == DownloadState.Downloading) {
                        callback.onDownloadState(DownloadState.Downloading, task.progress, null);
                        return;
                    } else if (task.state == DownloadState.Pause) {
                        callback.onDownloadState(DownloadState.Pause, task.progress, null);
                        return;
                    }
                }
            }
        }
        // Finish reports 100 with the APK file and None reports 0 with no file; the callback may
        // run at once or later on the main thread, as checkDownloadFinished decides.
        checkDownloadFinished(context, packageName, packageVersion, fileMd5, new IsDownloadFinishCallBack() {
            @Override
            public void onFinishChecked(boolean isDownloadFinish) {
                if (isDownloadFinish) {
                    callback.onDownloadState(DownloadState.Finish, 100, getApkFile(packageName, packageVersion));
                } else {
                    callback.onDownloadState(DownloadState.None, 0, null);
                }
            }
        });
    }

    /**
     * Reports whether a complete APK is already on disk: a missing file or an empty expected MD5
     * answers false at once on the calling thread, otherwise the file is hashed on the disk IO
     * executor and the result is posted to the main thread; a read error counts as not finished.
     */
    private void checkDownloadFinished(final Context context, final String packageName, String packageVersion, final String expectedMd5, final IsDownloadFinishCallBack callback) {
        if (callback == null) {
            TLog.w("GameCenterDownloadManager", "isDownloadFinish callBack == null");
            return;
        }

        final File apkFile = getApkFile(packageName, packageVersion);
        if (!apkFile.exists()) {
            callback.onFinishChecked(false);
            return;
        }

        if(TextUtils.isEmpty(expectedMd5)) {
            callback.onFinishChecked(false);
            return;
        }

        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    final String md5 = MD5.getMd5Str(apkFile);
                    // Only an exact, case-sensitive match with the expected string counts as
                    // finished.
                    if (md5 != null && md5.equals(expectedMd5))
                        result = true;
                } catch (IOException e) {
                    TLog.printStackTrace(e);
                }
                final boolean finalResult = result;
                AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinishChecked(finalResult);
                    }
                });
            }
        });
    }

    public interface IsDownloadFinishCallBack {
        void onFinishChecked(boolean isFinish);
    }

    /**
     * True only for a task with this URL that is Downloading; a paused one returns false.
     */
    public boolean isDownloading(String downloadUrl) {
        if (downloadTasks.size() != 0) {
            for (DownloadGameTask task : downloadTasks) {
                if (TextUtils.equals(downloadUrl, task.downloadUrl) && task.state == DownloadState.Downloading) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Because callbacks are held weakly, a returning screen calls this to hear a running or paused
     * task again; the callback is set on every matching task and gets its current progress at
     * once, and a null callback is ignored.
     */
    public void attachCallback(String url, DownloadApkTaskCallback callback) {
        if (downloadTasks.size() != 0) {
            //采用弱引用，需要自己手动添加
            for (DownloadGameTask pendingTask : downloadTasks) {
                if (isSameUrl(url, pendingTask) && pendingTask.state != null &&
                        (pendingTask.state == DownloadState.Downloading || pendingTask.state == DownloadState.Pause)) {
                    if (callback != null) {
                        pendingTask.setCallback(callback);
                        callback.onProgress(pendingTask, pendingTask.progress);
                    }
                }
            }
        }
    }

    /**
     * Package name and version are joined with no separator. Example: "com.example.game" and "1.2"
     * give "com.example.game1.2.apk" in the system download folder.
     */
    public File getApkFile(String packageName, String packageVersion) {
        return new File(DirManager.getSystemDownloadDir() + File.separator + packageName + packageVersion + ".apk");
    }
}
