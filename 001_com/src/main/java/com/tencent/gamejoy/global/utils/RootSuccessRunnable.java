/*
 * Shows the install task's result dialog with type 0 for its package path. It uses an empty app
 * name when there is no download info.
 */
package com.tencent.gamejoy.global.utils;

class RootSuccessRunnable implements Runnable {
	RootSuccessRunnable(RootHelper.InstallTask callback) {
		this.callback = callback;
	}

	public void run() {
		callback.showFailureDialog(0, callback.packagePath, ((callback.downloadInfo != null) ? callback.downloadInfo.appName : ""));
	}

	private final RootHelper.InstallTask callback;
}
