package com.tencent.gamejoy.business.share.qq;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hands a prepared bundle to the SDK's QZone share. The outcome is only logged.
 */
class QzoneShareRunnable implements Runnable {

	QzoneShareRunnable(QQEventHandler handler, Activity activity, Bundle params) {
		this.handler = handler;
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		handler.tencent.shareToQzone(activity, params, new QQShareRunnable.ShareResultListener("shareToQzone"));
	}

	private final QQEventHandler handler;
	private final Activity activity;
	private final Bundle params;
}
