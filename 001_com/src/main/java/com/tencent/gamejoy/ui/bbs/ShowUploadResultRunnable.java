/*
 * Carries an upload outcome to a toast shown with the upload service as Context, then tells the
 * service to finish. resultText turns the code into the toast text.
 */
package com.tencent.gamejoy.ui.bbs;

import android.text.TextUtils;
import android.widget.Toast;

class ShowUploadResultRunnable implements Runnable {
    private final UploadTopicService service;
    private final int resultCode;
    private final String message;

    ShowUploadResultRunnable(UploadTopicService service, int resultCode, String message) {
        this.service = service;
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(service, resultText(resultCode, message), Toast.LENGTH_SHORT).show();
        service.finishService();
    }

    /**
     * The toast text of an upload result; any code other than success or failure gives an empty text.
     */
    static String resultText(int resultCode, String message) {
        String ret = "";
        // For example, UPLOAD_FAILURE with a null or empty message shows the fixed failure text,
        // and with any other message shows that message itself.
        if (resultCode == TopicMsg.UPLOAD_SUCCESS) {
            ret = "发表成功";
        } else if (resultCode == TopicMsg.UPLOAD_FAILURE) {
            ret = TextUtils.isEmpty(message) ? "发表失败" : message;
        }
        return ret;
    }
}
