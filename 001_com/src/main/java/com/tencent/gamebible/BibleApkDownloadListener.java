package com.tencent.gamebible;

import com.tencent.gamejoy.app.RLog;

/**
 * Listener of the background download that PreBibleManager starts; nothing is shown, it only logs.
 */
class BibleApkDownloadListener implements PreDownloadManager.DownloadListener {
	final PreBibleManager manager;

	BibleApkDownloadListener(PreBibleManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDownloadStarted() {
		RLog.info(PreBibleManager.TAG, "bible apk download started");
	}

	@Override
	public void onProgress(long downloadedSize, long fileSize) {
	}

	@Override
	public void onDownloadCompleted(String filePath) {
		RLog.info(PreBibleManager.TAG, "bible apk downloaded to " + filePath);
	}

	@Override
	public void onDownloadFailed() {
		RLog.info(PreBibleManager.TAG, "bible apk download failed");
	}
}
