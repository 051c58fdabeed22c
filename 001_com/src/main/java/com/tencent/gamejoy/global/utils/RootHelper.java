/*
 * Runs queued package jobs one at a time on a background thread through a root shell. addTask
 * queues an InstallTask under taskLock and wakes the thread through workLock. The thread empties
 * the queue, starting a su process for a task when the DataManager checks allow, and hands the
 * process to the task. Each task reports to its caller's handler with codes 5200 to 5203, or posts
 * a string resource to its own handler when there is no caller handler. On failure it also queues
 * a runnable in finishedCallbacks and sends message 0 to mainHandler.
 */
package com.tencent.gamejoy.global.utils;

import android.content.pm.IPackageInstallObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class RootHelper {
    /**
     * workLock is used only for waiting and waking, taskLock guards pendingTasks, and instanceLock
     * guards creation of the singleton.
     */
    private final static Object workLock = new Object();
    private final static Object instanceLock = new Object();
    private final static Object taskLock = new Object();
    public static RootHelper instance;

    public InstallThread installThread;
    /**
     * Created under taskLock in startInstallThread; while it is still null, addTask queues
     * nothing.
     */
    ArrayList pendingTasks = null;

    /**
     * Failing tasks add runnables here from the worker thread and then send message 0 to
     * mainHandler; Vector's synchronized methods make this cross-thread add possible.
     */
    Vector finishedCallbacks = new Vector();
    /**
     * Bound to the main looper, so message 0 is handled on the UI thread.
     */
    Handler mainHandler = new RootCommandHandler(this, DLApp.getAppContext().getMainLooper());

    private String logTag = "RootHelper";

    private RootHelper() {
        startInstallThread();
    }

    /**
     * The queue exists before the thread starts, so hasPendingTasks never sees it null. The caller
     * then pauses 100 ms after start(); an interrupt during that pause is printed and ignored.
     */
    private void startInstallThread() {
        synchronized (taskLock) {
            pendingTasks = new ArrayList();
        }
        installThread = new InstallThread();
        installThread.setName("rootHelper");
        installThread.start();
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call takes instanceLock, so two first calls cannot build two helpers and start two
     * threads.
     */
    public static RootHelper getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new RootHelper();
            }
        }
        return instance;
    }

    /**
     * The given string becomes the task's packageName. Duplicates are dropped through
     * InstallTask.equals. The notify happens under workLock after the queue update, so the thread
     * either sees the task during its check or is already waiting and is woken.
     */
    public void addTask(Handler callbackHandler, String packagePath) {
        InstallTask task = new InstallTask(callbackHandler, packagePath);
        synchronized (taskLock) {
            if (pendingTasks != null && !pendingTasks.contains(task)) {
                pendingTasks.add(task);
            }
        }
        synchronized (workLock) {
            workLock.notifyAll();
        }
    }

    private boolean hasPendingTasks() {
        synchronized (taskLock) {
            return pendingTasks.size() <= 0 ? false : true;
        }
    }

    private class InstallThread extends Thread {
        boolean running = true;
        boolean busy = false;

        public void run() {
            while (running) {
                synchronized (workLock) {
                    try {
                        // A plain if rather than a loop is enough: after any wake-up, the drain
                        // loop below finds nothing and the outer loop waits again.
                        if (!hasPendingTasks())
                            workLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (!running)
                    break;
                // busy is true while the queue is being emptied.
                busy = true;
                Process process = null;
                try {
                    RLog.verbose(logTag, "silent install RootThread while");
                    // Tasks added during this pass are picked up before the thread waits again.
                    while (hasPendingTasks()) {

                        InstallTask task;
                        synchronized (taskLock) {
                            RLog.verbose(logTag, "silent install RootThread");
                            // Taking from the head keeps jobs in the order they were added.
                            task = (InstallTask) pendingTasks.remove(0);
                        }

                        if (task == null)
                            continue;
                        try {
                            // A new su shell replaces the old one when checkSystemInstall is false
                            // or root permission is granted. Otherwise the task gets the current
                            // process, which may be null.
                            if (!DataManager.getInstance().checkSystemInstall() || DataManager.getInstance().isRootPermission()) {
                                if (process != null)
                                    process.destroy();
                                ProcessBuilder pBuilder = new ProcessBuilder(new String[] { "su" });
                                pBuilder.redirectErrorStream(false);
                                process = pBuilder.start();
                            }
                            task.execute(process);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception from starting the shell or running the task is
                            // reported as an uninstall failure, whatever the task type.
                            task.onUninstallFailed();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The last shell is destroyed once the queue is empty, so each pass starts
                    // with no process.
                    if (process != null)
                        process.destroy();
                    busy = false;
                }
                busy = false;
            }
        }

    }

    class InstallTask {
        /** 所属的 RootHelper */
        final RootHelper helper = RootHelper.this;
        int installType;
        String packageName;
        String packagePath;
        Handler callbackHandler;
        Handler handler;
        ApkDownloadInfo downloadInfo;

        /**
         * The second argument is stored as packageName and packagePath stays empty. installType
         * ends as 1, so unless it is changed later, execute takes the uninstall branch. The task's
         * own handler runs on DLApp's worker looper.
         */
        public InstallTask(Handler callbackHandler, String packageName) {
            installType = -1;
            packagePath = "";
            this.packageName = "";
            handler = new RootStateHandler(this, DLApp.getWorkerLooper());
            installType = 1;
            this.callbackHandler = callbackHandler;
            this.packageName = packageName;
        }

        public void execute(Process process) {
            // Message 0 to the task's own handler marks the start; the result methods later remove
            // messages 0 and 1 from it.
            handler.sendEmptyMessage(0);
            if (installType == 0) {
                RLog.verbose(logTag, "silent install handleInstall");
                installApk(process);
            } else if (installType == 1) {
                uninstallApk(process);
            }
        }

        /**
         * Tries the package manager by reflection first and falls back to the su shell only if
         * that throws. When the reflection call returns normally, success is reported as true at
         * once, and the observer reports again when the install ends.
         */
        private void installApk(Process process) {
            boolean success = true;
            try {
                installViaPackageManager();
            } catch (Exception e) {
                e.printStackTrace();
                success = AppsManagerUtil.silentInstall(process, packagePath);
            }
            onInstallResult(success);
        }

        private void onInstallResult(boolean result) {
            RLog.verbose("roothelper", "roothelper" + result);
            handler.removeMessages(0);
            handler.removeMessages(1);
            if (!result) {
                onInstallFailed();
            } else {
                // With a caller handler, the result goes there as 5200 with packagePath; otherwise
                // a success string resource goes to the task's own handler as message 2.
                if (callbackHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 5200;
                    msg.obj = packagePath;
                    callbackHandler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = R.string.silent_install_success;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * The download state is set to 3 only when downloadInfo is set and its apkMd5 differs from
         * DLApp.packageName. The runnable is added to finishedCallbacks before message 0 is sent,
         * so it is already queued when mainHandler runs.
         */
        final void onInstallFailed() {
            if (downloadInfo != null && !downloadInfo.apkMd5.equals(DLApp.packageName))
                MainLogicCtrl.download.updateDownloadState(downloadInfo.packageName, 3);

            if (callbackHandler != null) {
                Message msg = Message.obtain();
                msg.what = 5201;
                msg.obj = packagePath;
                callbackHandler.sendMessage(msg);
            } else {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = R.string.silent_install_fail;
                handler.sendMessage(msg);
            }
            finishedCallbacks.add(new RootSuccessRunnable(this));
            mainHandler.sendEmptyMessage(0);
        }

        private void uninstallApk(Process process) {
            // Uses whatever process the thread passed, which may be null when no su shell was
            // started.
            boolean result = AppsManagerUtil.silentUninstall(process, packageName);
            handler.removeMessages(0);
            handler.removeMessages(1);
            if (!result) {
                onUninstallFailed();
            } else if (callbackHandler != null) {
                Message msg = Message.obtain();
                msg.what = 5202;
                msg.obj = packageName;
                callbackHandler.sendMessage(msg);
            } else {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = R.string.silent_uninstall_success;
                handler.sendMessage(msg);
            }
        }

        /**
         * The download state is set to 5 only when a download record exists for packageName. As
         * with install failure, the RootFailureRunnable is queued before message 0 goes to
         * mainHandler.
         */
        final void onUninstallFailed() {
            ApkDownloadInfo info = MainLogicCtrl.download.getDownloadInfoByPackage(packageName);
          
            if (info != null) {
                MainLogicCtrl.download.updateDownloadState(info.packageName, 5);
            }
            if (callbackHandler == null) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = R.string.silent_uninstall_fail;
                handler.sendMessage(msg);
            } else {
                Message msg = Message.obtain();
                msg.what = 5203;
                msg.obj = packageName;
                callbackHandler.sendMessage(msg);
            }
            finishedCallbacks.add(new RootFailureRunnable(this));
            mainHandler.sendEmptyMessage(0);
        }

        final class InstallObserver extends IPackageInstallObserver.Stub {

            @Override
            public void packageInstalled(String packageName, int arg1) throws RemoteException {
                boolean success = true;
                // A code of 1 counts as success; any other code is failure.
                success = (arg1 == 1 ? true : false);
                onInstallResult(success);
            }

        }

        /**
         * type 0 words the texts as install and any other value as uninstall. Each call raises the
         * failure count and posts a SilentInstallFailCountSaver. The dialog appears only once the
         * count exceeds 1 and an activity is current.
         */
        final void showFailureDialog(int type, final String apkPath, String fileName) {
            String typeStr = type == 0 ? "安装" : "卸载";
            TContext.getGuideDataInfo().silentInstallFailCount++;
            DLApp.post(new SilentInstallFailCountSaver(this));
            if (TContext.getGuideDataInfo().silentInstallFailCount > 1 && TContext.currentActivity != null) {
                AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
                String title = DLApp.getAppContext().getString(R.string.silent_install_fail_title)
                        .replaceAll("SILENT_INSTALL", typeStr);
                String tipsStr = DLApp.getAppContext().getString(R.string.silent_install_fail_tips)
                        .replaceAll("SILENT_INSTALL", typeStr);
                String disableContent = DLApp.getAppContext().getString(R.string.silent_install_fail_content)
                        .replaceAll("SILENT_INSTALL", typeStr);

                // The file name, when present, is appended to the tips text in quotes.
                if (!TextUtils.isEmpty(fileName))
                    tipsStr += "\"" + fileName + "\"";
                SpannableStringBuilder disableSpanBuilder = new SpannableStringBuilder();
                com.tencent.gamejoy.global.utils.UIToolsAssitant.URLSpanNoUnderline span = new UIToolsAssitant.URLSpanNoUnderline(
                        DLApp.getAppContext(), "") {
                    // Clicking the link turns off root_permission_preference, reloads the
                    // DataManager settings and shows a toast on the current activity.
                    @Override
                    public void onLinkClick() {
                        DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", 0)
                                .edit().putBoolean("root_permission_preference", false).commit();
                        DataManager.getInstance().reloadSettings();
                        TContext.currentActivity.showToast("ROOT用户自动安装/卸载已关闭");
                    }
                };
                // The link span starts at the first occurrence of the marker substring and runs to
                // the end of the content text.
                int closeIndex = disableContent.indexOf("关闭");
                disableSpanBuilder.append(disableContent).setSpan(span, closeIndex, disableContent.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                configuration.contentLayoutResId = R.layout.alert_del_apk;
                configuration.title = title;
                configuration.okButtonResIds = new int[] {
                        (type == 0 ? R.string.manual_install : R.string.manual_uninstall), -1 };

                final AlertDialogCustom dialog = new AlertDialogCustom(TContext.currentActivity, R.style.dialog,
                        configuration);

                dialog.showDoubleButton(new RootInstallClickListener(this, type, apkPath, dialog),
                        new DismissRootDialogClickListener(this, dialog));

                dialog.setOnDismissListener(new RootDialogDismissListener(this));

                TextView bigTxt = (TextView) dialog.findViewById(R.id.big_txt);
                TextView smallTxt = (TextView) dialog.findViewById(R.id.small_txt);

                bigTxt.setText(tipsStr);
                smallTxt.setMovementMethod(LinkMovementMethod.getInstance());
                smallTxt.setText(disableSpanBuilder);
                dialog.show();
            }
        }

        @Override
        public boolean equals(Object obj) {
            boolean trueFlag = false;
            if (obj != null) {
                InstallTask tmpObj = (InstallTask) obj;
                if (tmpObj.installType == installType && tmpObj.packageName.equals(packageName)
                        && tmpObj.packagePath.equals(packagePath))
                    trueFlag = true;
            }
            return trueFlag;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals. For example, installType 1 gives (17 + 1) * 37
            // = 666; the name hash is added, and that sum is multiplied by 37 before the path hash
            // is added.
            int result = 17;
            result = (result + installType) * 37;
            result = result + packageName.hashCode();
            result = result * 37 + packagePath.hashCode();
            return result;
        }

        /**
         * Builds a file URI from packagePath and passes a new observer, whose callback reports
         * through onInstallResult. Any exception thrown here makes installApk fall back to the
         * shell.
         */
        public void installViaPackageManager() throws Exception {
            InstallObserver oberver = new InstallObserver();
            AppsManagerUtil.installPackageViaReflection(Uri.fromFile(new File(packagePath)), oberver,
                    2, DLApp.packageName);
        }
    }

}
