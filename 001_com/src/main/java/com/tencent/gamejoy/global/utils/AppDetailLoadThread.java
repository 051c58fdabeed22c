/*
 * Background thread that loads app icons for queued ImageView-to-AllApkInfo pairs and posts each
 * view with its app to a handler. Entries put into pendingIcons are handled once notifyWorker
 * wakes the loop. The static instance is reached by notifyWorker and clearQueue, and the
 * constructor does not register it, so setInstance must be called for those to have an effect.
 * destroy clears the queue, sets the stop flag and unregisters the instance.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.tencent.gamejoy.business.game.ApkInstalledManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AppDetailLoadThread extends Thread {

    static final String TAG = AppDetailLoadThread.class.getSimpleName();

    private Handler handler;

    private static AppDetailLoadThread instance = null;

    /**
     * Keys are ImageViews and values their AllApkInfo; re-queuing the same view replaces the app
     * waiting for it.
     */
    ConcurrentHashMap pendingIcons = new ConcurrentHashMap();

    private Object lock = new Object();

    private boolean stopped = false;

    private boolean loading = false;

    public AppDetailLoadThread() {
        super(AppDetailLoadThread.class.getSimpleName());
        handler = new AppDetailHandler(this);
    }

    @Override
    public void run() {
        while (!stopped) {
            synchronized (lock) {
                try {
                    // Waits until notifyWorker unless icons are already queued. A wake with an
                    // empty queue just loops. A stop
                    // requested from outside takes effect only after the next wake.
                    if (pendingIcons.isEmpty()) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Checked after the wait so a stop request skips processing of anything still queued.
            if (stopped) {
                break;
            }
            processQueue();
        }
        destroy();
    }

    public static void loadAppIcon(AllApkInfo app) {
        // Only installed packages get an icon. If the icon lookup fails, mAppIcon is left
        // unchanged and the app is still saved.
        if (MainLogicCtrl.apkInstalled.isApkInstalled(app.mPackageName)) {
            try {
                app.mAppIcon = ApkInstalledManager.getPackageManager2()
                        .getApplicationIcon(app.mPackageName);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            MainLogicCtrl.apkInstalled.saveApkInfo(app);
        }
    }

    public static void notifyWorker() {
        if (AppDetailLoadThread.getInstance() != null) {
            // notifyAll must be called while holding the lock's monitor, otherwise it throws
            // IllegalMonitorStateException.
            synchronized (AppDetailLoadThread.getInstance().lock) {
                AppDetailLoadThread.getInstance().lock.notifyAll();
            }
        }
    }

    private void processQueue() {
        Iterator<ImageView> iterator = pendingIcons.keySet().iterator();
        ImageView imageView = null;
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            imageView = iterator.next();
            if (imageView == null) {
                continue;
            }
            AllApkInfo app = (AllApkInfo) pendingIcons.get(imageView);
            // Each entry is removed through the iterator before its icon loads, so a drained pass
            // leaves the map empty for the next wait check.
            iterator.remove();
            if (app == null) {
                continue;
            }
            loadAppIcon(app);
            // The handler receives a two-element array: index 0 is the ImageView and index 1 the
            // AllApkInfo.
            Object[] objects = {imageView, app};
            Message message = handler.obtainMessage();
            message.obj = objects;
            handler.sendMessage(message);
        }
    }

    /**
     * Drops the icons waiting to load; does nothing unless a thread is registered.
     */
    public static void clearQueue() {
        if (AppDetailLoadThread.getInstance() != null) {
            AppDetailLoadThread.getInstance().pendingIcons.clear();
        }
    }

    public void destroy() {
        pendingIcons.clear();
        stopped = true;
        // After this, notifyWorker and clearQueue do nothing until another instance is registered.
        setInstance(null);
    }

    public static AppDetailLoadThread getInstance() {
        return instance;
    }

    public static void setInstance(AppDetailLoadThread instance) {
        AppDetailLoadThread.instance = instance;
    }

}
