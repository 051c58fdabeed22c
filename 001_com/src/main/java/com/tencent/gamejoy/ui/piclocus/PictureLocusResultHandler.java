/*
 * Receives server replies for the picture-locus screen on the given looper and turns them into
 * activity state and delayed messages for messageHandler. A picture reply, 8800, rebuilds
 * pictureList from the returned items, tells the radar how many points to show, and updates
 * energyCount and the heart view. A count reply, 8810, updates only the energy. Upload replies
 * 8812 and 8813 are not handled directly but are forwarded to messageHandler as 10216 and 10217
 * after a delay. 8801 posts a scan message whose flag depends on whether points are still
 * scanning.
 */
package com.tencent.gamejoy.ui.piclocus;

import TelreZo.TBodyGetLbsImgGetCntResp;
import TelreZo.TBodyGetLbsImgResp;
import TelreZo.TLbsUserImgItem;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.picture.UserImgItemInfo;

import java.util.ArrayList;
import java.util.Iterator;

class PictureLocusResultHandler extends Handler {
    final PictureLocusActivity activity;

    PictureLocusResultHandler(PictureLocusActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 8800:
                TBodyGetLbsImgResp body = (TBodyGetLbsImgResp) msg.obj;
                if (body != null) {
                    // pictureList is created on first use and cleared otherwise, so afterwards it
                    // holds only this reply's pictures.
                    if (this.activity.pictureList == null) {
                        this.activity.pictureList = new ArrayList(0);
                    } else {
                        this.activity.pictureList.clear();
                    }

                    ArrayList items = body.vecLbsImg;
                    // A null item vector leaves the list empty, so the radar is told there are
                    // zero points.
                    if (items != null) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            TLbsUserImgItem item = (TLbsUserImgItem) iterator.next();
                            UserImgItemInfo resultItem = new UserImgItemInfo(item);
                            this.activity.pictureList.add(resultItem);
                        }
                    }
                    this.activity.radarViewManager.onPointsResult(this.activity.pictureList.size());

                    this.activity.energyCount = body.getLbsImgCnt;

                    this.activity.heartView.setHeartCount(this.activity.energyCount);
                } else {
                    // Without a reply body, the screen state is kept and only the buttons are
                    // re-enabled.
                    this.activity.setButtonsEnabled(true);
                }

                break;
            case 8801:
                if (this.activity.radarViewManager.isPointScanning()) {
                    PictureLocusActivity.postScanMessage(this.activity, false);
                } else {
                    PictureLocusActivity.postScanMessage(this.activity, true);
                }
                break;
            // Codes 8808 and 8809 are handled the same way as in PictureLocusBaseHandler.
            case 8808:
                this.activity.showClearLocationResult(true, "");
                break;
            case 8809:
                this.activity.showClearLocationResult(true, StringUtils.valueOf(msg.obj));
                break;
            case 8810:
                TBodyGetLbsImgGetCntResp obj = (TBodyGetLbsImgGetCntResp) msg.obj;
                // A null body leaves the energy count untouched.
                if (obj != null) {
                    this.activity.energyCount = obj.getLbsImgCnt;

                    this.activity.heartView.setHeartCount(this.activity.energyCount);
                }
                break;
            case 8811:
                this.activity.showToastRes(R.string.pic_locus_network_error);
                break;
            case 8812:
                // The delay before 10216 is 500 ms while points are still scanning and 3000 ms
                // otherwise; for example, a reply that arrives after scanning has stopped waits 3
                // s.
                int ccurDelay = 500;
                if (!this.activity.radarViewManager.isPointScanning()) {
                    ccurDelay = 3000;
                }
                this.activity.messageHandler.sendEmptyMessageDelayed(
                        10216, ccurDelay);
                break;
            case 8813:
                // 10217 follows after 500 ms whatever the scanning state.
                int scrollDelay = 500;
                if (!this.activity.radarViewManager.isPointScanning()) {
                }
                this.activity.messageHandler.sendEmptyMessageDelayed(
                        10217, scrollDelay);
        }
    }
}
