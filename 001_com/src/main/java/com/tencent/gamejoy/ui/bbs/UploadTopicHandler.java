/*
 * A Handler holding the upload service whose handleMessage passes each message to the base
 * Handler. Its no-argument constructor binds it to the creating thread's Looper.
 */
package com.tencent.gamejoy.ui.bbs;

import android.os.Handler;
import android.os.Message;

class UploadTopicHandler extends Handler {
    private final UploadTopicService service;

    UploadTopicHandler(UploadTopicService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
