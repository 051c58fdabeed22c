/*
 * Receives download observer messages for the controller on the thread whose Looper was current
 * when it was built. Messages about other games are dropped, and the rest become a state refresh
 * or a progress redraw.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class DownloadHandler extends Handler {
    final DownloadController controller;

    DownloadHandler(DownloadController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ApkDownloadInfo task = (ApkDownloadInfo) msg.obj;

        if (task == null || !controller.isCurrentApp(task)) {
            return;
        }

        switch (msg.what) {
            case 1101:
                controller.button.refreshState();
                break;
            case 1100:
                // arg1 carries the total and arg2 the amount done, and both widen to long for
                // updateProgress.
                long max = msg.arg1;
                long progress = msg.arg2;
                controller.button.updateProgress(max, progress);
                break;
        }
    }
}
