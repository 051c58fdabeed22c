/*
 * Runnable that persists one ApkDownloadInfo through the SqlAdapter singleton's saveDownloadInfo,
 * so the database write happens on whichever thread or executor runs it.
 */
package com.tencent.gamejoy.controller;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class SaveDownloadInfoAsyncTask implements Runnable {
	final ApkDownloadInfoDataManager dataManager;
	final ApkDownloadInfo downloadInfo;

	SaveDownloadInfoAsyncTask(ApkDownloadInfoDataManager dataManager,
			ApkDownloadInfo downloadInfo) {
		this.dataManager = dataManager;
		this.downloadInfo = downloadInfo;

	}

	public void run() {
		// 写数据库的操作
		SqlAdapter.getInstance().saveDownloadInfo(downloadInfo);
	}

}
