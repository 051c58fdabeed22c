package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class DownloadChoiceClickListener implements View.OnClickListener {
	DownloadChoiceClickListener(AlertDialogCustom dialog, boolean isWifiDownload, Handler h, ApkDownloadInfo info) {
		this.dialog = dialog;
		this.isWifiDownload = isWifiDownload;
		this.h = h;
		this.info = info;
	}

	/**
	 * With a handler, sends message 111 with arg1 1 for the Wi-Fi choice or 2 otherwise. Without
	 * one, Wi-Fi resumes the existing download and the other choice posts a fresh startDownload.
	 */
	public void onClick(View view) {
		dialog.dismiss();
		if (isWifiDownload) {
			if (h != null) {
				Message msg = Message.obtain();
				msg.what = 111;
				msg.arg1 = 1;
				h.sendMessage(msg);
			} else {
				MainLogicCtrl.download.startDownloadTask(info);
			}
		} else if (h != null) {
			Message msg = Message.obtain();
			msg.what = 111;
			msg.arg1 = 2;
			h.sendMessage(msg);
		} else {
			DLApp.post(new StartDownloadTask(this));

		}
	}

	final AlertDialogCustom dialog;
	final boolean isWifiDownload;
	final Handler h;
	final ApkDownloadInfo info;
}
