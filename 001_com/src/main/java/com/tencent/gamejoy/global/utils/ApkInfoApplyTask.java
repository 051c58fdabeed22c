/*
 * Runnable that shows the SDK-lower dialog on the current activity, naming the app from the
 * download info it was built with.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

final class ApkInfoApplyTask implements Runnable {
	ApkInfoApplyTask(ApkDownloadInfo info) {
		this.info = info;
	}

	public void run() {
		TContext.showSdkLowerDialog(TContext.currentActivity, info.appName);
	}

	private final ApkDownloadInfo info;
}
