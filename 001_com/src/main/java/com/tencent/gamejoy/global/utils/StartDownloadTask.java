/*
 * Runnable that starts the download held in the given choice listener's info field when it runs.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class StartDownloadTask implements Runnable {
	StartDownloadTask(DownloadChoiceClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void run() {
		MainLogicCtrl.download.startDownload(clickListener.info);
	}

	final DownloadChoiceClickListener clickListener;
}
