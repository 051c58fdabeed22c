/*
 * Retry click handler that dismisses its dialog and then either hands the retry to a caller's
 * handler or restarts the download itself.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class RetryDownloadClickListener implements View.OnClickListener {
	RetryDownloadClickListener(AlertDialogCustom dialog, Handler h, ApkDownloadInfo info) {
		this.dialog = dialog;
		this.h = h;
		this.info = info;
	}

	public void onClick(View view) {
		dialog.dismiss();
		// With a handler, only empty message 0 is sent; event 2114 is reported and the download
		// restarted only when no handler was supplied.
		if (h != null) {
			h.sendEmptyMessage(0);
		} else {
			MainLogicCtrl.statics.reportEvent(2114);
			MainLogicCtrl.download.startDownloadTask(info);
		}
	}

	final AlertDialogCustom dialog;
	final Handler h;
	final ApkDownloadInfo info;
}
