package com.tencent.gamejoy.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Status messages of RecorderActivity (what 0, arg1 the status code) shown in its status line.
 */
class RecorderHandler extends Handler {
    final RecorderActivity activity;

    RecorderHandler(RecorderActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && !activity.isFinishing()) {
            activity.errorInfoView.setText(activity.buildStatusText(msg.arg1));
        }
    }
}
