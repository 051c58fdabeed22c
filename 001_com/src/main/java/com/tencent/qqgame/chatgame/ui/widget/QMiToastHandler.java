/*
 * Handler that dismisses its QMiToast on message what 0, printing and swallowing any Throwable
 * that dismiss throws; other messages are ignored. Because it is built without a Looper, it uses
 * the creating thread's looper.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.os.Handler;
import android.os.Message;

class QMiToastHandler extends Handler {
    final QMiToast toast;

    QMiToastHandler(QMiToast toast) {
        this.toast = toast;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    this.toast.dismiss();
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
