package com.tencent.component.app;

import android.content.Context;
import android.widget.Toast;

/**
 * 在主线程显示一个长 Toast
 */
class ToastRunnable implements Runnable {

    private final Context context;
    private final CharSequence toast;

    ToastRunnable(Context context, CharSequence toast) {
        this.context = context;
        this.toast = toast;
    }

    @Override
    public void run() {
        Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
    }
}
