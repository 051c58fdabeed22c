package com.tencent.gamejoy.app;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 从工作线程提示一条消息：在主线程弹出Toast
 */
class MessageTask implements Runnable {

    final String message;

    MessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DLApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
