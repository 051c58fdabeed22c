/*
 * Timeout and toast handler for one root install task. Message 0 arms a message 1 five minutes
 * later. Message 1 reports failure by install type: 1 means uninstall, 0 means install, and other
 * values are ignored.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;

class RootStateHandler extends Handler {
	RootStateHandler(RootHelper.InstallTask callback, Looper looper) {
		super(looper);
		this.callback = callback;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// time out after five minutes
			sendEmptyMessageDelayed(1, 300000L);
			break;

		case 1:
			if (callback.installType == 1)
				callback.onUninstallFailed();
			else if (callback.installType == 0)
				callback.onInstallFailed();
			break;

		case 2:
			// msg.obj must be an Integer string resource id; a duration of 0 equals
			// Toast.LENGTH_SHORT.
			Toast.makeText(DLApp.getAppContext(), ((Integer) msg.obj).intValue(), 0).show();
			break;
		}
	}

	private final RootHelper.InstallTask callback;
}
