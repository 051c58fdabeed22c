/*
 * Handler on the given looper that reacts only to message 10218, showing a fixed toast that
 * reports a failed location. Every other code is ignored.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PictureLocusBaseLocateHandler extends Handler {

    final PictureLocusBaseActivity activity;

    PictureLocusBaseLocateHandler(PictureLocusBaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10218:
                this.activity.showToast("定位失败");
                break;
        }
    }
}
