/*
 * Handler on the given looper for clear-location replies. Messages 8808 and 8809 both call
 * showClearLocationResult with true: 8808 passes an empty text, and 8809 passes msg.obj converted
 * to a string. Other codes are ignored.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.StringUtils;

class PictureLocusBaseHandler extends Handler {

    final PictureLocusBaseActivity activity;

    PictureLocusBaseHandler(PictureLocusBaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 8808:
                this.activity.showClearLocationResult(true, "");
                break;
            case 8809:
                this.activity.showClearLocationResult(true, StringUtils.valueOf(msg.obj));
                break;
        }
    }
}
