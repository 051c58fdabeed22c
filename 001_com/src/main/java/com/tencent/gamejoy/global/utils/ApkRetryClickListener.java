/*
 * Retry button handler: closes its dialog, then looks up the download record for the stored
 * package name and restarts that download from the current activity.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ApkRetryClickListener implements View.OnClickListener {
	ApkRetryClickListener(AlertDialogCustom dialog, String pkgName) {
		this.dialog = dialog;
		this.pkgName = pkgName;
	}

	public void onClick(View view) {
		dialog.dismiss();
		ApkDownloadInfo mAppInfo = MainLogicCtrl.download.getDownloadInfoByPackage(pkgName);
		// No record for the package means nothing is restarted; the dialog is already closed by
		// then either way.
		if (mAppInfo != null) {
			UIToolsAssitant.getInstance().startDownload((Context) TContext.currentActivity, mAppInfo);
		}
	}

	final AlertDialogCustom dialog;
	final String pkgName;
}
