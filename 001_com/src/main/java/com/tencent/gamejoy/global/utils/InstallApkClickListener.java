package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class InstallApkClickListener implements View.OnClickListener {
	InstallApkClickListener(ApkDownloadInfo info, AlertDialogCustom dialog) {
		this.info = info;
		this.dialog = dialog;
	}

	/**
	 * Queues the download through startDownload, then closes the dialog; nothing is installed here.
	 */
	public void onClick(View view) {
		MainLogicCtrl.download.startDownload(info);
		dialog.dismiss();
	}

	final ApkDownloadInfo info;
	final AlertDialogCustom dialog;
}
