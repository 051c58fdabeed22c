package com.tencent.gamejoy.business.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.gamejoy.app.DLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Hands a prepared bundle to the SDK's QQ share. The outcome is only logged.
 */
class QQShareRunnable implements Runnable {

	QQShareRunnable(QQEventHandler handler, Activity activity, Bundle params) {
		this.handler = handler;
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		handler.tencent.shareToQQ(activity, params, new ShareResultListener("shareToQQ"));
	}

	private final QQEventHandler handler;
	private final Activity activity;
	private final Bundle params;

	/**
	 * Logs the SDK's answer to one share.
	 */
	static class ShareResultListener implements IUiListener {

		ShareResultListener(String what) {
			this.what = what;
		}

		@Override
		public void onComplete(Object response) {
			DLog.info("QQEventHandler", what + " complete: " + response);
		}

		@Override
		public void onError(UiError error) {
			DLog.info("QQEventHandler", what + " error: " + error.errorCode + " " + error.errorMessage);
		}

		@Override
		public void onCancel() {
			DLog.info("QQEventHandler", what + " cancelled");
		}

		private final String what;
	}
}
