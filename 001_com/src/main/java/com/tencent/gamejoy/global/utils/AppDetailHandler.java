/*
 * Handler for AppDetailLoadThread that runs on the looper of the thread that builds it. Message 1
 * wakes the worker through AppDetailLoadThread.notifyWorker, and message 0 sets an app icon on an
 * ImageView.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

class AppDetailHandler extends Handler {
    final AppDetailLoadThread loadThread;

    AppDetailHandler(AppDetailLoadThread thread) {
        super();
        loadThread = thread;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                AppDetailLoadThread.notifyWorker();
                break;
            case 0:
                RLog.verbose(AppDetailLoadThread.TAG, "MSG_BIND_PADDING");
                // obj must be an Object[] with the ImageView at index 0 and the AllApkInfo at
                // index 1; a null in either slot skips the update.
                Object o[] = (Object[]) message.obj;
                ImageView icon = (ImageView) o[0];
                AllApkInfo info = (AllApkInfo) o[1];
                if (icon != null && info != null)
                    icon.setImageDrawable(info.mAppIcon);
                break;
        }
    }

   
}
