/*
 * Cancel button for a download dialog. With a handler it reports the cancel as message 112;
 * otherwise it cancels the download directly. In both cases it closes the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class DownloadCancelClickListener implements View.OnClickListener {
	DownloadCancelClickListener(Handler handler, ApkDownloadInfo info,
		AlertDialogCustom dialog) {
		this.handler = handler;
		this.info = info;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A supplied handler leaves the cancellation to its owner; without one, the download
		// controller cancels this info immediately.
		if (handler != null) {
			handler.sendEmptyMessage(112);
		} else {
			MainLogicCtrl.download.cancelDownload(info, true);
		}

		dialog.dismiss();
	}

	private final Handler handler;
	private final ApkDownloadInfo info;
	private final AlertDialogCustom dialog;
}
