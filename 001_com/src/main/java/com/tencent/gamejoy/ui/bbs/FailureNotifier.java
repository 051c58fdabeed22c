package com.tencent.gamejoy.ui.bbs;

import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;

/**
 * Shows the manager's upload result on the main thread: "发表成功" for 1, the server's message
 * (or "发表失败") for 2.
 */
class FailureNotifier implements Runnable {
    private final UploadTopicManager manager;
    private final int resultCode;
    private final String message;

    FailureNotifier(UploadTopicManager manager, int resultCode, String message) {
        this.manager = manager;
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        String ret = "";
        if (resultCode == TopicMsg.UPLOAD_SUCCESS) {
            ret = "发表成功";
        } else if (resultCode == TopicMsg.UPLOAD_FAILURE) {
            ret = TextUtils.isEmpty(message) ? "发表失败" : message;
        }
        Toast.makeText(DLApp.getAppContext(), ret, Toast.LENGTH_SHORT).show();
    }
}
