/*
 * Click handler that starts the stored download task through the download controller and then
 * dismisses the dialog, so the task start is requested before the dialog closes.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class CancelDownloadClickListener implements View.OnClickListener {
	CancelDownloadClickListener(ApkDownloadInfo info, AlertDialogCustom dialog) {
		this.info = info;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		MainLogicCtrl.download.startDownloadTask(info);
		dialog.dismiss();
	}

	final ApkDownloadInfo info;
	final AlertDialogCustom dialog;
}
