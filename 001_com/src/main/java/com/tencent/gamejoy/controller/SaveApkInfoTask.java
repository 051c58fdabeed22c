/*
 * Running this task saves its ApkDownloadInfo through SqlAdapter.getInstance().saveDownloadInfo,
 * with no other work.
 */
package com.tencent.gamejoy.controller;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class SaveApkInfoTask implements Runnable{
	final ApkDownloadInfoDataManager m;
	final ApkDownloadInfo i;
	SaveApkInfoTask(ApkDownloadInfoDataManager m,ApkDownloadInfo i){
		this.m = m;
		this.i = i;
	}
	public void run() {
		SqlAdapter.getInstance().saveDownloadInfo(i);
	}	
	
}
