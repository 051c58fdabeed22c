/*
 * Shows the install task's result dialog with type 1 for its package path. It uses an empty app
 * name when there is no download info.
 */
package com.tencent.gamejoy.global.utils;

class RootFailureRunnable implements Runnable {
	RootFailureRunnable(RootHelper.InstallTask callback) {
		this.callback = callback;
	}

	public void run() {
		callback.showFailureDialog(1, callback.packagePath, ((callback.downloadInfo != null) ? callback.downloadInfo.appName : ""));
	}

	private final RootHelper.InstallTask callback;
}
