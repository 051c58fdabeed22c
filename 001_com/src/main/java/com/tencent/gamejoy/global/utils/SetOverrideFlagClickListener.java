/*
 * Click handler that starts the stored download task, then sets the shared isSecondaryFlag to
 * true, and finally dismisses the dialog; the flag is set only after the task start call returns.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class SetOverrideFlagClickListener implements View.OnClickListener {
	SetOverrideFlagClickListener(ApkDownloadInfo info, AlertDialogCustom dialog) {
		this.info = info;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		MainLogicCtrl.download.startDownloadTask(info);
		UIToolsAssitant.DialogHelper.isSecondaryFlag = true;
		dialog.dismiss();
	}

	final ApkDownloadInfo info;
	final AlertDialogCustom dialog;
}
