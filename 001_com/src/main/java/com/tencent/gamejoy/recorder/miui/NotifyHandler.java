package com.tencent.gamejoy.recorder.miui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Gets the notice dialog's dismiss message and closes the transparent MiuiNotifyActivity with it.
 */
class NotifyHandler extends Handler {
	final MiuiNotifyActivity activity;

	NotifyHandler(MiuiNotifyActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.finish();
	}
}
