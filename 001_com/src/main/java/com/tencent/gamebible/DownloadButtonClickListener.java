package com.tencent.gamebible;

import android.view.View;

import com.tencent.gamejoy.global.utils.TContext;

/**
 * The one button of PreDownLoadActivity: opens the installed app, else installs the verified apk,
 * else starts its download.
 */
class DownloadButtonClickListener implements View.OnClickListener {
	final PreDownLoadActivity activity;

	DownloadButtonClickListener(PreDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isBibleInstalled) {
			TContext.openInstalledApp("com.tencent.gamebible", activity);
		} else if (activity.isApkReady) {
			TContext.installLocalApk(activity.downloadManager.getCachePath(activity.apkUrl));
		} else {
			activity.downloadManager.download(activity.apkUrl, activity.apkMd5, activity.downloadListener);
		}
	}
}
