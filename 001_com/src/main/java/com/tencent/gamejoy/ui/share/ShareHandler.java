/*
 * Routes messages to the share activity by its formType: 1 goes to handleVideoUrlMessage and 0
 * goes to handleShareMessage. Other values are ignored, and anything that arrives while the
 * activity is finishing is dropped.
 */
package com.tencent.gamejoy.ui.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ShareHandler extends Handler {

    ShareHandler(ShareActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    final ShareActivity activity;


    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            if (activity.formType == 1) {
                activity.handleVideoUrlMessage(msg);
            } else if (activity.formType == 0) {
                activity.handleShareMessage(msg);
            }
        }
    }
}
