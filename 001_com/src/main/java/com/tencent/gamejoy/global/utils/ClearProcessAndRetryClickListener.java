/*
 * Click handler that clears all processes through Tools, waits briefly, starts the stored download
 * with the given context and only then dismisses the dialog.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class ClearProcessAndRetryClickListener implements View.OnClickListener {
	ClearProcessAndRetryClickListener(Context context, ApkDownloadInfo info, AlertDialogCustom dialog) {
		this.context = context;
		this.info = info;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		Tools.clearAllProcess(context);
		try {
			// Pauses 100 ms on the calling thread; an interruption only prints its stack trace,
			// and the download still starts afterwards.
			Thread.sleep(100L);
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		UIToolsAssitant.getInstance().startDownload(context, info);
		dialog.dismiss();
	}

	final Context context;
	final ApkDownloadInfo info;
	final AlertDialogCustom dialog;
}
