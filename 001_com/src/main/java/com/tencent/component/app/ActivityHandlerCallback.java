package com.tencent.component.app;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of a BaseActivity's main handler: hands each message to the activity's handleMessage2.
 */
class ActivityHandlerCallback implements Handler.Callback {
    final BaseActivity activity;

    ActivityHandlerCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return activity.handleMessage2(msg);
    }
}
