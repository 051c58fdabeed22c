package com.tencent.gamejoy.ui.bbs;

import android.widget.Toast;

import com.tencent.component.ComponentContext;

/**
 * Shows the topic manager's result on the main thread: success, or the failure with the server's
 * message when there is one.
 */
class FailureNotifier implements Runnable {
    private final int resultCode;
    private final String message;

    FailureNotifier(UploadTopicManager manager, int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(ComponentContext.getContext(), ShowUploadResultRunnable.resultText(resultCode, message),
                Toast.LENGTH_SHORT).show();
    }
}
