/*
 * Dismiss listener that clears isBatchPending and then shows the low-memory dialog for the next
 * queued download, if one is waiting.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

final class ShowNextPendingDialogDismissListener implements DialogInterface.OnDismissListener {
	ShowNextPendingDialogDismissListener(Context context) {
		this.context = context;
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isBatchPending = false;
		ApkDownloadInfo pending = null;
		// show the dialog for the next queued download, if any
		if (UIToolsAssitant.DialogHelper.pendingDownloads.size() > 0) {
			pending = (ApkDownloadInfo) UIToolsAssitant.DialogHelper.pendingDownloads.remove(0);
			if (UIToolsAssitant.DialogHelper.pendingDownloads.size() > 0) {
				// Switching is set only while more downloads remain after this one and is cleared
				// right after the next dialog is shown; with one item left it stays false.
				UIToolsAssitant.DialogHelper.setSwitching(true);
			}
			UIToolsAssitant.DialogHelper.showLowMemoryDialog(context, pending, null);
			UIToolsAssitant.DialogHelper.setSwitching(false);
		}
	}

	final Context context;
}
