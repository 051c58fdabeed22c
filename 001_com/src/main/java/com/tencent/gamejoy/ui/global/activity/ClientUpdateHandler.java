/*
 * Main-thread message handler for the client update screen. It ignores messages once the activity
 * is finishing or destroyed. Code 900 is forwarded as a progress change, code 1100 becomes a
 * progress bar percentage, and code 1101 is passed on as a finished download. Download messages
 * are acted on only when their package matches the activity's target package.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class ClientUpdateHandler extends Handler {

    final ClientUpdateActivity activity;

    ClientUpdateHandler(ClientUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.isFinishing() || activity.destroyed) {
            return;
        }
        switch (msg.what) {
            case 900:
                int success = msg.arg1;
                activity.onProgressChanged(success);
                break;
            case 1100:
                ApkDownloadInfo info2 = (ApkDownloadInfo) msg.obj;
                int totalBytes = msg.arg1;
                int downloadedSize = msg.arg2;
                if (activity.targetPackage.equals(info2.packageName)) {
                    // Multiplies in long so large byte counts do not overflow int: 30,000,000 of
                    // 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50.
                    int p = (int) (100L * (long) downloadedSize / (long) totalBytes);
                    activity.progressBar.setProgress(p);
                    activity.progressText.setText(activity.getResources().getString(
                            R.string.update_downloading_text) + " " + p + "%");
                }
                break;
            case 1101:
                ApkDownloadInfo info = (ApkDownloadInfo) msg.obj;
                if (activity.targetPackage.equals(info.packageName)) {
                    activity.onDownloadFinished(info);
                }
                break;
        }
    }
}
