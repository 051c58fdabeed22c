/*
 * Passes download observer messages to ClientUpdateNotifier on the looper it is given. What 1100
 * carries progress and becomes a percentage, 1101 carries an ApkDownloadInfo status, and any other
 * what is ignored.
 */
package com.tencent.gamejoy.ui.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class ClientUpdateHandler extends Handler {

    final ClientUpdateNotifier notifier;

    ClientUpdateHandler(ClientUpdateNotifier notifier, Looper looper) {
        super(looper);
        this.notifier = notifier;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1100: {
                // arg1 is read as the total and arg2 as the amount done. The cast to double stops
                // integer division from flooring the fraction to 0. For example, arg1 2000 and
                // arg2 500 give 0.25, which becomes 25.
                int progress = (int) (((double) msg.arg2 / msg.arg1) * 100.0);

                notifier.showProgress(progress);
                break;
            }

            case 1101: {
                // The status message carries the download info in obj.
                ApkDownloadInfo info = (ApkDownloadInfo) msg.obj;
                notifier.onDownloadStatus(info);
                break;
            }

            default:
                break;
        }
    }

}
