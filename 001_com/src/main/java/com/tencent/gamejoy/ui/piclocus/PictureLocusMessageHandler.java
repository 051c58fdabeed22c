/*
 * Main dispatcher for the picture-locus radar screen. It runs on the looper it is given and drives
 * the activity's buttons, radar view and heart counter from message codes. Scan results open the
 * picture list. Upload-URL replies are forwarded to the picture manager with the activity's
 * resultHandler. The failure and finish codes end the radar scan and re-enable the buttons.
 * Several cases first remove pending copies of their own code, so a queued duplicate does not run
 * again.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.piclocus.PictureLocusManager;

import java.util.ArrayList;

class PictureLocusMessageHandler extends Handler {

    final PictureLocusActivity activity;

    PictureLocusMessageHandler(PictureLocusActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10201:
                // Dropping pending 10201 messages makes the list open once per result.
                this.activity.messageHandler.removeMessages(10201);
                this.activity.radarViewManager.resetPointView();
                // msg.obj is cast to a raw ArrayList and passed to openPictureList without further
                // checks.
                ArrayList lbsList = (ArrayList) msg.obj;
                this.activity.setButtonsEnabled(true);
                PictureLocusActivity.openPictureList(this.activity, lbsList);
                break;
            case 10211:
                String url = (String) msg.obj;
                // A null or empty URL means there is nothing to report, so only the buttons are
                // re-enabled; otherwise the buttons are left as they are.
                if ((url == null) || ("".equals(url))) {
                    this.activity.setButtonsEnabled(true);
                } else {
                    PictureLocusManager manager = PictureLocusManager.getInstance();
                    manager.reportUploadLbsImg(url, this.activity.resultHandler);
                }
                break;
            case 10212:
                this.activity.setButtonsEnabled(true);
                this.activity.showToastRes(R.string.pic_locus_upload_error);

                // In this handler, handleScanFinish gets true on the 10212, 10215 and 10217 paths
                // and false only on 10216.
                this.activity.radarViewManager.handleScanFinish(true);
                break;
            case 10213:
                this.activity.showLocusGuide();
                break;
            case 10214:
                this.activity.showNoSearchDialog();
                this.activity.setButtonsEnabled(true);
                this.activity.pendingGuide = false;
                break;
            case 10215:
                // When arg1 is 1 and the heart view exists, energyCount goes up by one before the
                // network error toast; for example, 4 becomes 5 and the heart view shows 5.
                int progress = Integer.valueOf(msg.arg1).intValue();
                if ((progress == 1) && (this.activity.heartView != null)) {
                    this.activity.energyCount += 1;
                    this.activity.heartView.setHeartCount(this.activity.energyCount);
                }
                this.activity.showToastRes(R.string.pic_locus_network_error);

                this.activity.radarViewManager.handleScanFinish(true);
                this.activity.setButtonsEnabled(true);
                break;
            case 10216:
                this.activity.messageHandler.removeMessages(10216);
                // The flow moves to step 2 before the scan is finished with a false flag.
                this.activity.handleFlowStep(2);
                this.activity.radarViewManager.handleScanFinish(false);
                this.activity.setButtonsEnabled(true);
                break;
            case 10217:
                this.activity.messageHandler.removeMessages(10217);
                this.activity.showToast("上传失败");
                this.activity.radarViewManager.handleScanFinish(true);
                this.activity.setButtonsEnabled(true);
                break;
            case 10219:
                // Redraws the heart view from energyCount; PictureLocusDelayedTask loads that
                // count before posting this code.
                if (this.activity.heartView != null) {
                    this.activity.heartView.setHeartCount(this.activity.energyCount);
                }
                break;
            case 10220:

                // An arg1 of 0 disables the buttons, and any other value enables them.
                int tag = msg.arg1;

                switch (tag) {
                    case 0:
                        activity.setButtonsEnabled(false);
                        break;
                    default:
                        activity.setButtonsEnabled(true);
                        break;
                }

            default:
                break;
        }
    }
}
