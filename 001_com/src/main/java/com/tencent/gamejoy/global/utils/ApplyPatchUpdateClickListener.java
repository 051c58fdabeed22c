/*
 * Click handler that dismisses its dialog and, when the update record found by the download's MD5
 * is marked as a patch update, turns the download into a full-package one and starts it again. The
 * pending state is set to 1 in every case, whether or not a restart happened.
 */
package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class ApplyPatchUpdateClickListener implements View.OnClickListener {
	ApplyPatchUpdateClickListener(AlertDialogCustom dialog, ApkDownloadInfo info, Context context) {
		this.dialog = dialog;
		this.info = info;
		this.context = context;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
		SoftUpdateInfo updateInfo = null;
		// fall back from the patch to the full package download
		if ((updateInfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfo(this.info.apkMd5)) != null && updateInfo.mIsPatchUpdate) {
			updateInfo.mIsPatchUpdate = false;
			// The old patch download is removed before its fields are rewritten and it is started
			// again.
			MainLogicCtrl.download.removeDownload(this.info);
			this.info.packageName = updateInfo.mNewSoftUrl;
			this.info.isPatch = false;
			this.info.patchType = 0;
			this.info.patchSize = 0;
			UIToolsAssitant.getInstance().startDownload((Activity) context, info);
		}
		UIToolsAssitant.DialogHelper.setPendingState(1);
	}

	final AlertDialogCustom dialog;
	final ApkDownloadInfo info;
	final Context context;
}
